/*
 * Converts SetJobTravelStatus to and from JSON for LoganSquare. parse walks one JSON object and
 * hands each field name to parseField, which fills coordinates through the shared Coordinates
 * mapper, occurredOn through ISO8601Converter and status as an int. serialize writes the same keys
 * back, and the caller chooses whether the surrounding braces are written.
 */
package com.briratro.work.data.model.edit;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.briratro.work.data.model.Coordinates;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import k3.i_2;

import app.model.converters.ISO8601Converter;

public final class SetJobTravelStatus$$JsonObjectMapper extends JsonMapper<SetJobTravelStatus> {
  protected static final ISO8601Converter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER = new ISO8601Converter();

  private static final JsonMapper<Coordinates> COM_BRIRATRO_WORK_DATA_MODEL_COORDINATES__JSONOBJECTMAPPER = LoganSquare.mapperFor(Coordinates.class);

  @Override
  public SetJobTravelStatus parse(JsonParser jsonParser) throws IOException {
    SetJobTravelStatus instance = new SetJobTravelStatus();
    // A parser that has not been advanced yet has no current token, so it steps once to reach the
    // first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as a JSON null or an array, is skipped whole and gives null
    // rather than an empty instance.
    if (jsonParser.getCurrentToken() != i_2.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of a nested object or array that parseField left unread, such as an unknown
      // field holding {...}; after a value parseField fully consumed, this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SetJobTravelStatus instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("coordinates".equals(fieldName)) {
      instance.coordinates = COM_BRIRATRO_WORK_DATA_MODEL_COORDINATES__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("occurredOn".equals(fieldName)) {
      instance.occurredOn = COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      // A missing status keeps the default 0, and a null or non-numeric one also gives 0 from
      // getValueAsInt.
      instance.status = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(SetJobTravelStatus object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // coordinates is left out when null, while status is always written, even when it is 0.
    if (object.coordinates != null) {
      jsonGenerator.writeFieldName("coordinates");
      COM_BRIRATRO_WORK_DATA_MODEL_COORDINATES__JSONOBJECTMAPPER.serialize(object.coordinates, jsonGenerator, true);
    }

    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.occurredOn, "occurredOn", true, jsonGenerator);
    jsonGenerator.writeNumberField("status", object.status);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
