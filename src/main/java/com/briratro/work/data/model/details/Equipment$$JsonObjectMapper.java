package com.briratro.work.data.model.details;

import app.model.converters.ISO8601Converter;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.briratro.work.data.model.Status;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Equipment$$JsonObjectMapper extends JsonMapper<Equipment> {
  /**
   * The converter and the nested mappers are built once for the class and shared by every parse
   * and serialize call.
   */
  protected static final ISO8601Converter ISO8601_CONVERTER = new ISO8601Converter();
  private static final JsonMapper<CustomField> CUSTOM_FIELD_MAPPER = LoganSquare.mapperFor(CustomField.class);
  private static final JsonMapper<Status> STATUS_MAPPER = LoganSquare.mapperFor(Status.class);

  @Override
  public Equipment parse(k3.g_2 jsonParser) throws IOException {
    Equipment instance = new Equipment();
    if (jsonParser.N() == null) {
      jsonParser.s0();
    }
    // Returns null when the value is not a JSON object. Field names it doesn't know are skipped.
    if (jsonParser.N() != k3.i_2.START_OBJECT) {
      jsonParser.t0();
      return null;
    }
    while (jsonParser.s0() != k3.i_2.END_OBJECT) {
      String fieldName = jsonParser.H();
      jsonParser.s0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.t0();
    }
    return instance;
  }

  @Override
  public void parseField(Equipment instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("brand".equals(fieldName)) {
      instance.setBrand(jsonParser.q0(null));
    } else if ("customFields".equals(fieldName)) {
      // Anything other than an array, including JSON null, leaves customFields null rather than
      // empty. An empty array gives an empty list.
      if (jsonParser.N() == k3.i_2.START_ARRAY) {
        ArrayList<CustomField> collection1 = new ArrayList<CustomField>();
        while (jsonParser.s0() != k3.i_2.END_ARRAY) {
          CustomField collection1_item = CUSTOM_FIELD_MAPPER.parse(jsonParser);
          collection1.add(collection1_item);
        }
        instance.setCustomFields(collection1);
      } else {
        instance.setCustomFields(null);
      }
    } else if ("datePurchased".equals(fieldName)) {
      instance.setDatePurchased(ISO8601_CONVERTER.parse(jsonParser));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.N() != k3.i_2.VALUE_NULL ? jsonParser.o0() : null);
    } else if ("model".equals(fieldName)) {
      instance.setModel(jsonParser.q0(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.q0(null));
    } else if ("notes".equals(fieldName)) {
      instance.setNotes(jsonParser.q0(null));
    } else if ("renewalDate".equals(fieldName)) {
      instance.setRenewalDate(ISO8601_CONVERTER.parse(jsonParser));
    } else if ("serial".equals(fieldName)) {
      instance.setSerial(jsonParser.q0(null));
    } else if ("status".equals(fieldName)) {
      // Goes through setStatus so that statusId and statusName are filled from the parsed object.
      // Those two have no JSON fields of their own.
      instance.setStatus(STATUS_MAPPER.parse(jsonParser));
    } else if ("supplierInvoiceNumber".equals(fieldName)) {
      instance.setSupplierInvoiceNumber(jsonParser.q0(null));
    } else if ("supplierName".equals(fieldName)) {
      instance.setSupplierName(jsonParser.q0(null));
    } else if ("warrantyPeriod".equals(fieldName)) {
      instance.setWarrantyPeriod(jsonParser.q0(null));
    }
  }

  @Override
  public void serialize(Equipment object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    if (object.getBrand() != null) {
      jsonGenerator.t0("brand", object.getBrand());
    }
    List<CustomField> lcustomFields = object.getCustomFields();
    if (lcustomFields != null) {
      jsonGenerator.W("customFields");
      jsonGenerator.q0();
      // Null list elements are skipped, so the written array can be shorter than the list.
      for (CustomField element : lcustomFields) {
        if (element != null) {
          CUSTOM_FIELD_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.H();
    }
    // Dates are handed to the converter even when null, and it decides what gets written.
    ISO8601_CONVERTER.serialize(object.getDatePurchased(), "datePurchased", true, jsonGenerator);
    if (object.getId() != null) {
      jsonGenerator.l0("id", object.getId());
    }
    if (object.getModel() != null) {
      jsonGenerator.t0("model", object.getModel());
    }
    if (object.getName() != null) {
      jsonGenerator.t0("name", object.getName());
    }
    if (object.getNotes() != null) {
      jsonGenerator.t0("notes", object.getNotes());
    }
    ISO8601_CONVERTER.serialize(object.getRenewalDate(), "renewalDate", true, jsonGenerator);
    if (object.getSerial() != null) {
      jsonGenerator.t0("serial", object.getSerial());
    }
    // getStatus can build a Status from statusId and statusName, so a status is written even when
    // only those two were set.
    if (object.getStatus() != null) {
      jsonGenerator.W("status");
      STATUS_MAPPER.serialize(object.getStatus(), jsonGenerator, true);
    }
    if (object.getSupplierInvoiceNumber() != null) {
      jsonGenerator.t0("supplierInvoiceNumber", object.getSupplierInvoiceNumber());
    }
    if (object.getSupplierName() != null) {
      jsonGenerator.t0("supplierName", object.getSupplierName());
    }
    if (object.getWarrantyPeriod() != null) {
      jsonGenerator.t0("warrantyPeriod", object.getWarrantyPeriod());
    }
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
