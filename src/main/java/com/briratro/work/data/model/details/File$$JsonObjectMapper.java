/*
 * Reads and writes File through its setters and getters, because the fields are private. parse
 * walks the object's keys and hands each value to parseField. id and the three strings are written
 * only when set, while whenUploaded is passed to one ISO8601Converter shared by every parse and
 * serialize of this class.
 */
package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;

import app.model.converters.ISO8601Converter;

import java.io.IOException;

/**
 * Maps File to and from JSON. If the input is not an object, parse returns null.
 */
public final class File$$JsonObjectMapper extends JsonMapper<File> {
  /**
   * One converter instance is created when the class loads and is reused for every date read and
   * written.
   */
  protected static final ISO8601Converter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER = new ISO8601Converter();

  @Override
  public File parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    File instance = new File();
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
      // Skips the whole value of an unknown key that is an object or array, so the loop stays on
      // the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(File instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // On k3.i_2.VALUE_NULL the id is set to null; any other value is read as a long.
      instance.setId(jsonParser.getCurrentToken() != k3.i_2.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null);
    } else if ("uri".equals(fieldName)) {
      instance.setUri(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("displayName".equals(fieldName)) {
      instance.setDisplayName(jsonParser.getValueAsString(null));
    } else if ("whenUploaded".equals(fieldName)) {
      instance.setWhenUploaded(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(File object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getId() != null) {
      jsonGenerator.writeNumberField("id", object.getId());
    }
    if (object.getUri() != null) {
      jsonGenerator.writeStringField("uri", object.getUri());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getDisplayName() != null) {
      jsonGenerator.writeStringField("displayName", object.getDisplayName());
    }
    // Unlike the fields above, whenUploaded is handed over without a null check, so
    // ISO8601Converter decides what is written for a missing date.
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.getWhenUploaded(), "whenUploaded", true, jsonGenerator);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
