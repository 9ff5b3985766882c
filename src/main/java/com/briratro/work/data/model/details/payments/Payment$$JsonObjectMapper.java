/*
 * Reads and writes Payment through its setters and getters. parse walks the object's keys and
 * hands each value to parseField. There, amount goes through one shared BigDecimalConverter, and
 * dateTime goes through LoganSquare's registered Date converter, which is fetched the first time
 * it is needed and kept in a static field. serialize passes all six values on every call, with no
 * null checks of its own.
 */
package com.briratro.work.data.model.details.payments;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import app.model.converters.BigDecimalConverter;

/**
 * Maps Payment to and from JSON through its accessors. The amount goes through BigDecimalConverter
 * and the date through LoganSquare's Date converter.
 */
public final class Payment$$JsonObjectMapper extends JsonMapper<Payment> {
  protected static final BigDecimalConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER = new BigDecimalConverter();

  private static TypeConverter<Date> java_util_Date_type_converter;

  @Override
  public Payment parse(JsonParser jsonParser) throws IOException {
    Payment instance = new Payment();
    // A parser that has not been advanced has no current token, so it is moved onto the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, a JSON null included, is skipped and gives null instead of a
    // Payment.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key onto its value, so parseField reads the value.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left an object or array value unread, as happens for an unknown key, this
      // skips past its end; after a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Payment instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The properties are non-null, so a null value keeps the property's default.
    if ("amount".equals(fieldName)) {
      BigDecimal amount = COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser);
      if (amount != null) {
        instance.setAmount(amount);
      }
    } else if ("dateTime".equals(fieldName)) {
      Date dateTime = getjava_util_Date_type_converter().parse(jsonParser);
      if (dateTime != null) {
        instance.setDateTime(dateTime);
      }
    } else if ("jobId".equals(fieldName)) {
      // getValueAsLong returns 0 for a JSON null, so a null jobId is stored as 0.
      instance.setJobId(jsonParser.getValueAsLong());
    } else if ("notes".equals(fieldName)) {
      String notes = jsonParser.getValueAsString(null);
      if (notes != null) {
        instance.setNotes(notes);
      }
    } else if ("paymentTypeId".equals(fieldName)) {
      // In the same way, a null or unconvertible paymentTypeId becomes 0.
      instance.setPaymentTypeId(jsonParser.getValueAsInt());
    } else if ("referenceNumber".equals(fieldName)) {
      String referenceNumber = jsonParser.getValueAsString(null);
      if (referenceNumber != null) {
        instance.setReferenceNumber(referenceNumber);
      }
    }
  }

  @Override
  public void serialize(Payment object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getAmount(), "amount", true, jsonGenerator);
    getjava_util_Date_type_converter().serialize(object.getDateTime(), "dateTime", true, jsonGenerator);
    jsonGenerator.writeNumberField("jobId", object.getJobId());
    jsonGenerator.writeStringField("notes", object.getNotes());
    jsonGenerator.writeNumberField("paymentTypeId", object.getPaymentTypeId());
    jsonGenerator.writeStringField("referenceNumber", object.getReferenceNumber());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * LoganSquare.typeConverterFor is asked on the first call; later calls return the cached
   * converter.
   */
  private static final TypeConverter<Date> getjava_util_Date_type_converter() {
    if (java_util_Date_type_converter == null) {
      java_util_Date_type_converter = LoganSquare.typeConverterFor(Date.class);
    }
    return java_util_Date_type_converter;
  }
}
