/*
 * Converts BillingDetails to and from JSON through LoganSquare's streaming mapper API over a
 * Jackson parser and generator. parse first makes sure the parser is on an object. It then loops
 * over the object's keys and hands each value to parseField, which matches eight JSON names and
 * ignores every other key. serialize writes the same eight keys in alphabetical order. The amount
 * and both dates go through the two static converter instances, which every call shares.
 */
package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;

import app.model.converters.BigDecimalConverter;
import app.model.converters.ISO8601Converter;

import java.io.IOException;

public final class BillingDetails$$JsonObjectMapper extends JsonMapper<BillingDetails> {
  protected static final ISO8601Converter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER = new ISO8601Converter();
  protected static final BigDecimalConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER = new BigDecimalConverter();

  @Override
  public BillingDetails parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    BillingDetails instance = new BillingDetails();
    // A parser that has not been started has no current token, so it is advanced once. A parser a
    // caller has already placed on this object is used as it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != k3.i_2.START_OBJECT) {
      // skipChildren moves past a whole array or object so the caller's parser stays aligned; on a
      // scalar such as a JSON null it does nothing.
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads the key, steps onto its value, stores it, then skips any nested object or
    // array that parseField did not consume. This lets an unknown key holding {...} be passed over
    // without derailing the next key.
    while (jsonParser.nextToken() != k3.i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BillingDetails instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("accountTypeName".equals(fieldName)) {
      instance.setAccountTypeName(jsonParser.getValueAsString(null));
    } else if ("amountReceived".equals(fieldName)) {
      instance.setAmountReceived(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("dueDate".equals(fieldName)) {
      instance.setDueDate(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser));
    } else if ("invoiceDate".equals(fieldName)) {
      instance.setInvoiceDate(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser));
    } else if ("invoiceDescription".equals(fieldName)) {
      instance.setInvoiceDescription(jsonParser.getValueAsString(null));
    } else if ("invoiceId".equals(fieldName)) {
      // A JSON null gives a null Long rather than the 0 that getValueAsLong would return.
      instance.setInvoiceId(jsonParser.getCurrentToken() != k3.i_2.VALUE_NULL ? jsonParser.getValueAsLong() : null);
    } else if ("invoiceNumber".equals(fieldName)) {
      instance.setInvoiceNumber(jsonParser.getValueAsString(null));
    } else if ("isInvoiced".equals(fieldName)) {
      // BillingDetails has no setter for this flag, so the public field is assigned directly. A
      // JSON null, or a missing key, leaves it false.
      instance.invoiced = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(BillingDetails object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when a caller has already opened the enclosing object and only
    // wants these fields appended to it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAccountTypeName() != null) {
      jsonGenerator.writeStringField("accountTypeName", object.getAccountTypeName());
    }
    // The converters receive the value even when it is null and decide for themselves whether the
    // key is written.
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getAmountReceived(), "amountReceived", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.getDueDate(), "dueDate", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.getInvoiceDate(), "invoiceDate", true, jsonGenerator);
    if (object.getInvoiceDescription() != null) {
      jsonGenerator.writeStringField("invoiceDescription", object.getInvoiceDescription());
    }
    if (object.getInvoiceId() != null) {
      jsonGenerator.writeNumberField("invoiceId", object.getInvoiceId());
    }
    if (object.getInvoiceNumber() != null) {
      jsonGenerator.writeStringField("invoiceNumber", object.getInvoiceNumber());
    }
    // The primitive flag has no null state, so isInvoiced is always written, as false when it was
    // never set.
    jsonGenerator.writeBooleanField("isInvoiced", object.isInvoiced());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
