/*
 * Reads and writes Signature objects as JSON objects with the fields id, signedBy and uri. parse
 * uses the same token walk as the other mappers: it positions on the opening brace, passes each
 * field to parseField, and skips nested values that were not consumed. serialize writes only the
 * fields that are non-null.
 */
package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Signature$$JsonObjectMapper extends JsonMapper<Signature> {
  @Override
  public Signature parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    Signature instance = new Signature();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object returns null.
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
  public void parseField(Signature instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // id is read as a long, and a JSON null becomes a null Long instead of 0.
      instance.setId(jsonParser.getCurrentToken() != k3.i_2.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null);
    } else if ("signedBy".equals(fieldName)) {
      instance.setSignedBy(jsonParser.getValueAsString(null));
    } else if ("uri".equals(fieldName)) {
      instance.setUri(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Signature object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false leaves opening and closing the object to the caller.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getId() != null) {
      jsonGenerator.writeNumberField("id", object.getId());
    }
    if (object.getSignedBy() != null) {
      jsonGenerator.writeStringField("signedBy", object.getSignedBy());
    }
    if (object.getUri() != null) {
      jsonGenerator.writeStringField("uri", object.getUri());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
