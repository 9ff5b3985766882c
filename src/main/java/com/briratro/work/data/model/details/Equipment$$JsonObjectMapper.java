/*
 * Maps Equipment to and from JSON, including a list of nested CustomField objects, a nested Status
 * object and two dates. The CustomField and Status mappers are looked up once from LoganSquare,
 * and one date converter is created once; all are static and shared by every call. parse reads one
 * object and passes each key to parseField, which handles thirteen keys. serialize writes the same
 * keys and omits null values, except for the dates, whose null handling is left to the converter.
 */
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
   * Shared by parse and serialize for both date keys.
   */
  protected static final ISO8601Converter ISO8601_CONVERTER = new ISO8601Converter();
  private static final JsonMapper<CustomField> CUSTOM_FIELD_MAPPER = LoganSquare.mapperFor(CustomField.class);
  private static final JsonMapper<Status> STATUS_MAPPER = LoganSquare.mapperFor(Status.class);

  @Override
  public Equipment parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    Equipment instance = new Equipment();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, JSON null included, produces null rather than an empty Equipment.
    if (jsonParser.getCurrentToken() != k3.i_2.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != k3.i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array that parseField did not consume, such as the value of an unknown
      // key. After a customFields array has been read, the parser already sits on its closing
      // token, so nothing more is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Equipment instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("brand".equals(fieldName)) {
      instance.setBrand(jsonParser.getValueAsString(null));
    } else if ("customFields".equals(fieldName)) {
      // Only an array value builds a list. Null or any other token sets customFields to null, so
      // [] gives an empty list while "customFields":null gives null.
      if (jsonParser.getCurrentToken() == k3.i_2.START_ARRAY) {
        ArrayList<CustomField> collection1 = new ArrayList<CustomField>();
        // Each nextToken lands on the first token of the next element, which the CustomField
        // mapper then reads. The loop ends when END_ARRAY is reached.
        while (jsonParser.nextToken() != k3.i_2.END_ARRAY) {
          CustomField collection1_item = CUSTOM_FIELD_MAPPER.parse(jsonParser);
          collection1.add(collection1_item);
        }
        instance.setCustomFields(collection1);
      } else {
        instance.setCustomFields(null);
      }
    } else if ("datePurchased".equals(fieldName)) {
      // Both date keys are handed to the shared converter, which reads the value at the current
      // token.
      instance.setDatePurchased(ISO8601_CONVERTER.parse(jsonParser));
    } else if ("id".equals(fieldName)) {
      // Checks for VALUE_NULL first so a JSON null id stays null instead of becoming 0.
      instance.setId(jsonParser.getCurrentToken() != k3.i_2.VALUE_NULL ? jsonParser.getValueAsLong() : null);
    } else if ("model".equals(fieldName)) {
      instance.setModel(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("notes".equals(fieldName)) {
      instance.setNotes(jsonParser.getValueAsString(null));
    } else if ("renewalDate".equals(fieldName)) {
      instance.setRenewalDate(ISO8601_CONVERTER.parse(jsonParser));
    } else if ("serial".equals(fieldName)) {
      instance.setSerial(jsonParser.getValueAsString(null));
    } else if ("status".equals(fieldName)) {
      // setStatus also copies the parsed status's id and name into statusId and statusName.
      instance.setStatus(STATUS_MAPPER.parse(jsonParser));
    } else if ("supplierInvoiceNumber".equals(fieldName)) {
      instance.setSupplierInvoiceNumber(jsonParser.getValueAsString(null));
    } else if ("supplierName".equals(fieldName)) {
      instance.setSupplierName(jsonParser.getValueAsString(null));
    } else if ("warrantyPeriod".equals(fieldName)) {
      instance.setWarrantyPeriod(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Equipment object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBrand() != null) {
      jsonGenerator.writeStringField("brand", object.getBrand());
    }
    // Null elements are dropped from the output array, so a list [a, null, b] is written as two
    // objects.
    List<CustomField> lcustomFields = object.getCustomFields();
    if (lcustomFields != null) {
      jsonGenerator.writeFieldName("customFields");
      jsonGenerator.writeStartArray();
      for (CustomField element : lcustomFields) {
        if (element != null) {
          CUSTOM_FIELD_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // The field name is passed to the converter instead of being written here, and no null check
    // comes first, so the converter decides what a null date produces.
    ISO8601_CONVERTER.serialize(object.getDatePurchased(), "datePurchased", true, jsonGenerator);
    if (object.getId() != null) {
      jsonGenerator.writeNumberField("id", object.getId());
    }
    if (object.getModel() != null) {
      jsonGenerator.writeStringField("model", object.getModel());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getNotes() != null) {
      jsonGenerator.writeStringField("notes", object.getNotes());
    }
    ISO8601_CONVERTER.serialize(object.getRenewalDate(), "renewalDate", true, jsonGenerator);
    if (object.getSerial() != null) {
      jsonGenerator.writeStringField("serial", object.getSerial());
    }
    // Goes through getStatus, which may first build a Status from statusId and statusName, so an
    // instance that has only those two values set still writes a status object.
    if (object.getStatus() != null) {
      jsonGenerator.writeFieldName("status");
      // The key is written just above, and with the flag set to true the nested mapper writes its
      // own braces.
      STATUS_MAPPER.serialize(object.getStatus(), jsonGenerator, true);
    }
    if (object.getSupplierInvoiceNumber() != null) {
      jsonGenerator.writeStringField("supplierInvoiceNumber", object.getSupplierInvoiceNumber());
    }
    if (object.getSupplierName() != null) {
      jsonGenerator.writeStringField("supplierName", object.getSupplierName());
    }
    if (object.getWarrantyPeriod() != null) {
      jsonGenerator.writeStringField("warrantyPeriod", object.getWarrantyPeriod());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
