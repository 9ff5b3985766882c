/*
 * Reads and writes Coordinates as a JSON object with a numeric latitude and longitude. parse moves
 * onto the object start, returns null if the value is not an object, and sends each field value to
 * parseField. serialize always writes both numbers, because they are primitives and cannot be
 * absent.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Coordinates$$JsonObjectMapper extends JsonMapper<Coordinates> {
  @Override
  public Coordinates parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    Coordinates instance = new Coordinates();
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
  public void parseField(Coordinates instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("latitude".equals(fieldName)) {
      // getValueAsDouble() falls back to 0.0 for a JSON null or a value it cannot read as a
      // number. A missing field also keeps the default 0.0, so it cannot be told apart from a real
      // zero.
      instance.setLatitude(jsonParser.getValueAsDouble());
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.getValueAsDouble());
    }
  }

  @Override
  public void serialize(Coordinates object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("latitude", object.getLatitude());
    jsonGenerator.writeNumberField("longitude", object.getLongitude());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
