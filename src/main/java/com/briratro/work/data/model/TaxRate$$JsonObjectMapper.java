/*
 * Maps TaxRate to and from a flat JSON object with id, isActive, isDefault, name and rate. parse
 * advances to the object and hands each key to parseField, skipping any other key. Every property
 * is boxed, so a JSON null or a missing key leaves it null. serialize writes only non-null
 * properties, in the order id, isActive, isDefault, name, rate.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class TaxRate$$JsonObjectMapper extends JsonMapper<TaxRate> {

  @Override
  public TaxRate parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    TaxRate instance = new TaxRate();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object start, such as null or an array, is skipped and returns null.
    if (jsonParser.getCurrentToken() != k3.i_2.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != k3.i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TaxRate instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // Numeric and boolean keys check for VALUE_NULL first and convert only other tokens, so a
      // null in JSON stays null in the model instead of becoming 0 or false.
      instance.setId(jsonParser.getCurrentToken() != k3.i_2.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("isActive".equals(fieldName)) {
      // isActive and isDefault have no setters, so they are assigned directly. This works because
      // the mapper shares the model's package.
      instance.isActive = jsonParser.getCurrentToken() != k3.i_2.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null;
    } else if ("isDefault".equals(fieldName)) {
      instance.isDefault = jsonParser.getCurrentToken() != k3.i_2.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null;
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("rate".equals(fieldName)) {
      // A value such as 0.2 goes through getValueAsDouble and is stored as a boxed Double.
      instance.setRate(jsonParser.getCurrentToken() != k3.i_2.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    }
  }

  @Override
  public void serialize(TaxRate object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getId() != null) {
      jsonGenerator.writeNumberField("id", object.getId());
    }
    // The flag is unboxed for writing only after the null check, so a null flag is left out of the
    // output.
    if (object.isActive != null) {
      jsonGenerator.writeBooleanField("isActive", object.isActive);
    }
    if (object.isDefault != null) {
      jsonGenerator.writeBooleanField("isDefault", object.isDefault);
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getRate() != null) {
      jsonGenerator.writeNumberField("rate", object.getRate());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
