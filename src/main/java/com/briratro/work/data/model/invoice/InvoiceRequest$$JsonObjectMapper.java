package com.briratro.work.data.model.invoice;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import k3.e_2;
import k3.g_2;
import k3.i_2;

import app.model.converters.ISO8601Converter;

/**
 * Reads and writes InvoiceRequest JSON. Job items go through the shared JobItem mapper and both
 * dates through one ISO8601Converter.
 */
public final class InvoiceRequest$$JsonObjectMapper extends JsonMapper<InvoiceRequest> {
  protected static final ISO8601Converter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER = new ISO8601Converter();

  private static final JsonMapper<JobItem> COM_BRIRATRO_WORK_DATA_MODEL_INVOICE_JOBITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(JobItem.class);

  @Override
  public InvoiceRequest parse(g_2 jsonParser) throws IOException {
    InvoiceRequest instance = new InvoiceRequest();
    if (jsonParser.N() == null) {
      jsonParser.s0();
    }
    // Input that is not a JSON object yields null, not an empty request.
    if (jsonParser.N() != i_2.START_OBJECT) {
      jsonParser.t0();
      return null;
    }
    // Keys not named in parseField are skipped, so unknown server fields do not fail the parse.
    while (jsonParser.s0() != i_2.END_OBJECT) {
      String fieldName = jsonParser.H();
      jsonParser.s0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.t0();
    }
    return instance;
  }

  @Override
  public void parseField(InvoiceRequest instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("documentIds".equals(fieldName)) {
      // A value other than an array, such as JSON null, sets the list to null rather than to an
      // empty list.
      if (jsonParser.N() == i_2.START_ARRAY) {
        List<String> list = new ArrayList<String>();
        while (jsonParser.s0() != i_2.END_ARRAY) {
          String item;

          item = jsonParser.q0(null);

          // Elements keep their input order. The same applies to jobItems and toEmailAddresses.
          list.add(item);
        }
        instance.setDocumentIds(list);
      } else {
        instance.setDocumentIds(null);
      }
    } else if ("dueDate".equals(fieldName)) {
      instance.setDueDate(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser));
    } else if ("emailBody".equals(fieldName)) {
      instance.setEmailBody(jsonParser.q0(null));
    } else if ("invoiceDate".equals(fieldName)) {
      instance.setInvoiceDate(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser));
    } else if ("invoiceNotes".equals(fieldName)) {
      instance.setInvoiceNotes(jsonParser.q0(null));
    } else if ("jobId".equals(fieldName)) {
      instance.setJobId(jsonParser.o0());
    } else if ("jobItems".equals(fieldName)) {
      if (jsonParser.N() == i_2.START_ARRAY) {
        List<JobItem> list = new ArrayList<JobItem>();
        while (jsonParser.s0() != i_2.END_ARRAY) {
          JobItem item;

          item = COM_BRIRATRO_WORK_DATA_MODEL_INVOICE_JOBITEM__JSONOBJECTMAPPER.parse(jsonParser);

          list.add(item);
        }
        instance.setJobItems(list);
      } else {
        instance.setJobItems(null);
      }
    } else if ("toEmailAddresses".equals(fieldName)) {
      if (jsonParser.N() == i_2.START_ARRAY) {
        List<String> list = new ArrayList<String>();
        while (jsonParser.s0() != i_2.END_ARRAY) {
          String item;

          item = jsonParser.q0(null);

          list.add(item);
        }
        instance.setToEmailAddresses(list);
      } else {
        instance.setToEmailAddresses(null);
      }
    }
  }

  @Override
  public void serialize(InvoiceRequest object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }

    List<String> lslistDocumentIds = object.getDocumentIds();
    // A null list leaves the key out. An empty list still produces the key, so null and empty
    // reach the server differently.
    if (lslistDocumentIds != null) {
      jsonGenerator.W("documentIds");
      jsonGenerator.q0();

      for (String lslistDocumentIdselement : lslistDocumentIds) {
        // Null elements are dropped, so ["a", null, "b"] is written with two ids.
        if (lslistDocumentIdselement != null) {
          jsonGenerator.s0(lslistDocumentIdselement);
        }
      }

      jsonGenerator.H();
    }

    // Dates are handed to the converter even when null, and the converter decides how that is
    // written.
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.getDueDate(), "dueDate", true, jsonGenerator);
    if (object.getEmailBody() != null) {
      jsonGenerator.t0("emailBody", object.getEmailBody());
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.getInvoiceDate(), "invoiceDate", true, jsonGenerator);
    if (object.getInvoiceNotes() != null) {
      jsonGenerator.t0("invoiceNotes", object.getInvoiceNotes());
    }
    // Always written, 0 when the builder found no work record.
    jsonGenerator.l0("jobId", object.getJobId());

    List<JobItem> lslistJobItems = object.getJobItems();
    if (lslistJobItems != null) {
      jsonGenerator.W("jobItems");
      jsonGenerator.q0();

      for (JobItem lslistJobItemselement : lslistJobItems) {
        // Null job items are skipped, as for the string lists.
        if (lslistJobItemselement != null) {
          COM_BRIRATRO_WORK_DATA_MODEL_INVOICE_JOBITEM__JSONOBJECTMAPPER.serialize(lslistJobItemselement, jsonGenerator, true);
        }
      }

      jsonGenerator.H();
    }

    List<String> lslistToEmailAddresses = object.getToEmailAddresses();
    if (lslistToEmailAddresses != null) {
      jsonGenerator.W("toEmailAddresses");
      jsonGenerator.q0();

      for (String lslistToEmailAddresseselement : lslistToEmailAddresses) {
        if (lslistToEmailAddresseselement != null) {
          jsonGenerator.s0(lslistToEmailAddresseselement);
        }
      }

      jsonGenerator.H();
    }
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
