/*
 * Converts SetJobPauseStatus to and from a JSON object with the keys coordinates, occurredOn and
 * status. parse walks the object's keys and passes each value to parseField, which sets the
 * matching public field. Coordinates go through the shared Coordinates mapper, and the timestamp
 * goes through one shared ISO8601Converter. serialize writes coordinates only when present, always
 * passes occurredOn to the converter and always writes status.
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

public final class SetJobPauseStatus$$JsonObjectMapper extends JsonMapper<SetJobPauseStatus> {
  /**
   * Looked up once and reused for every nested coordinates value, in both directions.
   */
  private static final JsonMapper<Coordinates> COM_BRIRATRO_WORK_DATA_MODEL_COORDINATES__JSONOBJECTMAPPER = LoganSquare.mapperFor(Coordinates.class);
  protected static final ISO8601Converter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER = new ISO8601Converter();

  @Override 
  public SetJobPauseStatus parse(JsonParser jsonParser) throws IOException {
    SetJobPauseStatus instance = new SetJobPauseStatus();
    // Advances a fresh parser onto its first token. A parser already positioned by an outer mapper
    // keeps its place.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // JSON null, scalars and arrays map to null. skipChildren moves past an array so the caller's
    // parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips over any object or array under a key parseField ignored, so the next nextToken
      // reaches a field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override public void parseField(SetJobPauseStatus instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("coordinates".equals(fieldName)) {
      // The Coordinates mapper returns null when the value is not an object.
      instance.coordinates = COM_BRIRATRO_WORK_DATA_MODEL_COORDINATES__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("occurredOn".equals(fieldName)) {
      instance.occurredOn = COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      // getValueAsInt gives 0 for JSON null or a value that cannot be read as an int.
      instance.status = jsonParser.getValueAsInt();
    }
  }

  @Override public void serialize(SetJobPauseStatus object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.coordinates != null) {
      jsonGenerator.writeFieldName("coordinates");
      COM_BRIRATRO_WORK_DATA_MODEL_COORDINATES__JSONOBJECTMAPPER.serialize(object.coordinates, jsonGenerator, true);
    }
    // occurredOn is passed along even when it is null. What is written then depends on
    // ISO8601Converter.
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.occurredOn, "occurredOn", true, jsonGenerator);
    // status is a primitive int, so it is always present in the output, as 0 when never set.
    jsonGenerator.writeNumberField("status", object.status);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
