/*
 * Converts CustomFieldOption objects to and from JSON for LoganSquare. parse walks one JSON object
 * and hands each value to parseField, which recognises only "id" and "name" and ignores any other
 * key. serialize writes those two keys back and leaves out any that are null, so a null id or name
 * round-trips as an absent key.
 */
package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class CustomFieldOption$$JsonObjectMapper extends JsonMapper<CustomFieldOption> {
  @Override
  public CustomFieldOption parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    CustomFieldOption instance = new CustomFieldOption();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not START_OBJECT, including a JSON null, yields null instead of an
    // instance, and skipChildren steps over a nested array's contents.
    if (jsonParser.getCurrentToken() != k3.i_2.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != k3.i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value before dispatch. The skipChildren call afterwards
      // jumps past any object or array value that parseField left unread, such as one under an
      // unknown key.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CustomFieldOption instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // Checks for VALUE_NULL first because getValueAsLong would turn a JSON null into 0 rather
      // than null.
      instance.setId(jsonParser.getCurrentToken() != k3.i_2.VALUE_NULL ? jsonParser.getValueAsLong() : null);
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(CustomFieldOption object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getId() != null) {
      jsonGenerator.writeNumberField("id", object.getId());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
