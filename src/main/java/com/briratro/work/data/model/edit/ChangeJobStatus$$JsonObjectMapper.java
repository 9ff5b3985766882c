/*
 * Converts a ChangeJobStatus to and from a JSON object with the keys changedOn, coordinates and
 * statusId. parse walks the object key by key and passes each value to parseField, which fills the
 * matching public field and ignores unknown keys. Nested coordinates go through the shared
 * Coordinates mapper, and the date goes through one shared ISO8601Converter. serialize writes the
 * same keys back and leaves out coordinates when it is null.
 */
package com.briratro.work.data.model.edit;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.briratro.work.data.model.Coordinates;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import app.model.converters.ISO8601Converter;

public final class ChangeJobStatus$$JsonObjectMapper extends JsonMapper<ChangeJobStatus> {
  /**
   * Looked up once when the class loads and reused for every nested coordinates value, in both
   * directions.
   */
  private static final JsonMapper<Coordinates> COM_BRIRATRO_WORK_DATA_MODEL_COORDINATES__JSONOBJECTMAPPER = LoganSquare.mapperFor(Coordinates.class);
  protected static final ISO8601Converter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER = new ISO8601Converter();

  @Override 
  public ChangeJobStatus parse(JsonParser jsonParser) throws IOException {
    ChangeJobStatus instance = new ChangeJobStatus();
    // A fresh parser has no current token yet, so it is advanced once. A parser already positioned
    // by an outer mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as null, a number or an array, yields null.
    // skipChildren steps over an array so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the start of an unrecognised object or array, this moves
      // it to the matching end so the next nextToken lands on a key. For scalars it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override public void parseField(ChangeJobStatus instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("changedOn".equals(fieldName)) {
      instance.changedOn = COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser);
    } else if ("coordinates".equals(fieldName)) {
      instance.coordinates = COM_BRIRATRO_WORK_DATA_MODEL_COORDINATES__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("statusId".equals(fieldName)) {
      // getValueAsInt gives 0 when the value cannot be read as an int, for example JSON null or a
      // non-numeric string.
      instance.statusId = jsonParser.getValueAsInt();
    }
  }

  @Override public void serialize(ChangeJobStatus object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these keys into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.changedOn, "changedOn", true, jsonGenerator);
    if (object.coordinates != null) {
      jsonGenerator.writeFieldName("coordinates");
      COM_BRIRATRO_WORK_DATA_MODEL_COORDINATES__JSONOBJECTMAPPER.serialize(object.coordinates, jsonGenerator, true);
    }
    // statusId is a primitive, so it is always written, as 0 when never set.
    jsonGenerator.writeNumberField("statusId", object.statusId);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
