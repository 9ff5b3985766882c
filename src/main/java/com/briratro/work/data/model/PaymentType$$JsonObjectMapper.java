/*
 * Reads and writes PaymentType as a flat JSON object with "id" and "description" keys. parse
 * checks for an object, then passes each key to parseField, which ignores keys it does not know.
 * serialize leaves out any property that is null, so a null value goes out as a missing key and
 * comes back as null.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class PaymentType$$JsonObjectMapper extends JsonMapper<PaymentType> {

  @Override
  public PaymentType parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    PaymentType instance = new PaymentType();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as a JSON null is stepped over and gives null.
    if (jsonParser.getCurrentToken() != k3.i_2.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != k3.i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      // parseField consumes at most a scalar here. skipChildren only matters when an unknown key
      // holds an object or array.
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PaymentType instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      // A JSON null keeps id null instead of 0. Any other token is converted through
      // getValueAsLong.
      instance.setId(jsonParser.getCurrentToken() != k3.i_2.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null);
    }
  }

  @Override
  public void serialize(PaymentType object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    // The id is written only when present, so an unset id never goes out as 0.
    if (object.getId() != null) {
      jsonGenerator.writeNumberField("id", object.getId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
