/*
 * Reads and writes InvoiceRequest as JSON for LoganSquare, using only its getters and setters.
 * parse checks for an opening object, then loops over field names and passes each to parseField.
 * parseField turns the three arrays into ArrayLists, the two dates into Date values through
 * ISO8601Converter, and each JobItem into an object through the JobItem mapper fetched once from
 * LoganSquare. serialize writes the keys in alphabetical order, omits null lists and strings, and
 * always writes jobId.
 */
package com.briratro.work.data.model.invoice;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import k3.i_2;

import app.model.converters.ISO8601Converter;

public final class InvoiceRequest$$JsonObjectMapper extends JsonMapper<InvoiceRequest> {
  protected static final ISO8601Converter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER = new ISO8601Converter();

  private static final JsonMapper<JobItem> COM_BRIRATRO_WORK_DATA_MODEL_INVOICE_JOBITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(JobItem.class);

  @Override
  public InvoiceRequest parse(JsonParser jsonParser) throws IOException {
    InvoiceRequest instance = new InvoiceRequest();
    // No current token means the parser has not started yet, so one step reaches the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as null or an array yields null and is skipped whole.
    if (jsonParser.getCurrentToken() != i_2.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over any object or array left unread, so an unknown field with a nested value does
      // not throw off the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(InvoiceRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("documentIds".equals(fieldName)) {
      // A JSON null or any non-array value sets the list to null rather than empty, while [] gives
      // an empty list.
      if (jsonParser.getCurrentToken() == i_2.START_ARRAY) {
        List<String> list = new ArrayList<String>();
        while (jsonParser.nextToken() != i_2.END_ARRAY) {
          String item;

          // A JSON null element is kept as a null entry; for example, ["4", null] gives a two-item
          // list.
          item = jsonParser.getValueAsString(null);

          list.add(item);
        }
        instance.setDocumentIds(list);
      } else {
        instance.setDocumentIds(null);
      }
    } else if ("dueDate".equals(fieldName)) {
      instance.setDueDate(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser));
    } else if ("emailBody".equals(fieldName)) {
      instance.setEmailBody(jsonParser.getValueAsString(null));
    } else if ("invoiceDate".equals(fieldName)) {
      instance.setInvoiceDate(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser));
    } else if ("invoiceNotes".equals(fieldName)) {
      instance.setInvoiceNotes(jsonParser.getValueAsString(null));
    } else if ("jobId".equals(fieldName)) {
      // A missing jobId keeps the default 0, and a null or non-numeric value also gives 0 from
      // getValueAsLong.
      instance.setJobId(jsonParser.getValueAsLong());
    } else if ("jobItems".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == i_2.START_ARRAY) {
        List<JobItem> list = new ArrayList<JobItem>();
        while (jsonParser.nextToken() != i_2.END_ARRAY) {
          JobItem item;

          // Elements that are not objects come back null from the JobItem mapper and are still
          // added to the list.
          item = COM_BRIRATRO_WORK_DATA_MODEL_INVOICE_JOBITEM__JSONOBJECTMAPPER.parse(jsonParser);

          list.add(item);
        }
        instance.setJobItems(list);
      } else {
        instance.setJobItems(null);
      }
    } else if ("toEmailAddresses".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == i_2.START_ARRAY) {
        List<String> list = new ArrayList<String>();
        while (jsonParser.nextToken() != i_2.END_ARRAY) {
          String item;

          item = jsonParser.getValueAsString(null);

          list.add(item);
        }
        instance.setToEmailAddresses(list);
      } else {
        instance.setToEmailAddresses(null);
      }
    }
  }

  @Override
  public void serialize(InvoiceRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null list drops the key entirely and an empty list writes []. Null entries are skipped, so
    // ["4", null, "9"] is written as ["4","9"].
    List<String> lslistDocumentIds = object.getDocumentIds();
    if (lslistDocumentIds != null) {
      jsonGenerator.writeFieldName("documentIds");
      jsonGenerator.writeStartArray();

      for (String lslistDocumentIdselement : lslistDocumentIds) {
        if (lslistDocumentIdselement != null) {
          jsonGenerator.writeString(lslistDocumentIdselement);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // How a null date is handled is left to ISO8601Converter.
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.getDueDate(), "dueDate", true, jsonGenerator);
    if (object.getEmailBody() != null) {
      jsonGenerator.writeStringField("emailBody", object.getEmailBody());
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.getInvoiceDate(), "invoiceDate", true, jsonGenerator);
    if (object.getInvoiceNotes() != null) {
      jsonGenerator.writeStringField("invoiceNotes", object.getInvoiceNotes());
    }
    // jobId is primitive, has no null state and is always written.
    jsonGenerator.writeNumberField("jobId", object.getJobId());

    List<JobItem> lslistJobItems = object.getJobItems();
    if (lslistJobItems != null) {
      jsonGenerator.writeFieldName("jobItems");
      jsonGenerator.writeStartArray();

      for (JobItem lslistJobItemselement : lslistJobItems) {
        if (lslistJobItemselement != null) {
          COM_BRIRATRO_WORK_DATA_MODEL_INVOICE_JOBITEM__JSONOBJECTMAPPER.serialize(lslistJobItemselement, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    List<String> lslistToEmailAddresses = object.getToEmailAddresses();
    if (lslistToEmailAddresses != null) {
      jsonGenerator.writeFieldName("toEmailAddresses");
      jsonGenerator.writeStartArray();

      for (String lslistToEmailAddresseselement : lslistToEmailAddresses) {
        if (lslistToEmailAddresseselement != null) {
          jsonGenerator.writeString(lslistToEmailAddresseselement);
        }
      }

      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
