/*
 * Maps a FieldWorker to and from JSON using a Jackson streaming parser and generator. parse checks
 * that the value is an object, then for each field steps onto its value, lets parseField set the
 * matching property through its setter, and skips any nested content left behind. Unknown names
 * are ignored. serialize writes each property only when it is non-null, so a worker with no id is
 * written without an id field.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class FieldWorker$$JsonObjectMapper extends JsonMapper<FieldWorker> {
  @Override
  public FieldWorker parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    FieldWorker instance = new FieldWorker();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(FieldWorker instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("firstName".equals(fieldName)) {
      instance.setFirstName(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      // A JSON null keeps the id null, so it stays distinct from 0. Any other value goes through
      // getValueAsLong(), which yields 0 when the value is not numeric.
      instance.setId(jsonParser.getCurrentToken() == k3.i_2.VALUE_NULL
          ? null : Long.valueOf(jsonParser.getValueAsLong()));
    } else if ("lastName".equals(fieldName)) {
      instance.setLastName(jsonParser.getValueAsString(null));
    } else if ("mobileNumber".equals(fieldName)) {
      instance.setMobileNumber(jsonParser.getValueAsString(null));
    } else if ("phoneNumber".equals(fieldName)) {
      instance.setPhoneNumber(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(FieldWorker object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getFirstName() != null) {
      jsonGenerator.writeStringField("firstName", object.getFirstName());
    }
    if (object.getId() != null) {
      // writeNumberField receives the Long unboxed, so the null check has to come first.
      jsonGenerator.writeNumberField("id", object.getId());
    }
    if (object.getLastName() != null) {
      jsonGenerator.writeStringField("lastName", object.getLastName());
    }
    if (object.getMobileNumber() != null) {
      jsonGenerator.writeStringField("mobileNumber", object.getMobileNumber());
    }
    if (object.getPhoneNumber() != null) {
      jsonGenerator.writeStringField("phoneNumber", object.getPhoneNumber());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
