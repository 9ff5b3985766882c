/*
 * Reads and writes StatusEvent objects as JSON with the fields occurredOn, statusValue and type.
 * It uses the same parse loop as the other mappers: check for an opening object, pass each field
 * to parseField, and skip leftover nested values. The date and the enum go through shared static
 * converters, while statusValue is read directly.
 */
package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;

import app.model.converters.ISO8601Converter;
import app.model.converters.StatusEventEnumConverter;

import java.io.IOException;

public final class StatusEvent$$JsonObjectMapper extends JsonMapper<StatusEvent> {
  protected static final ISO8601Converter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER = new ISO8601Converter();

  protected static final StatusEventEnumConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_STATUSEVENTTYPECONVERTER = new StatusEventEnumConverter();

  @Override
  public StatusEvent parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    StatusEvent instance = new StatusEvent();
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
  public void parseField(StatusEvent instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("occurredOn".equals(fieldName)) {
      instance.occurredOn = COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser);
    } else if ("statusValue".equals(fieldName)) {
      // A JSON null stays null rather than becoming 0 through getValueAsInt, so isValid and the
      // status checks can tell a missing value apart from a zero.
      instance.statusValue = jsonParser.getCurrentToken() == k3.i_2.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
    } else if ("type".equals(fieldName)) {
      instance.type = COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_STATUSEVENTTYPECONVERTER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(StatusEvent object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.occurredOn, "occurredOn", true, jsonGenerator);
    if (object.statusValue != null) {
      jsonGenerator.writeNumberField("statusValue", object.statusValue);
    }
    // getType returns NotSet when type is null, so a missing type is written as NotSet rather than
    // passed on as null. occurredOn, by contrast, goes to its converter as the raw field.
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_STATUSEVENTTYPECONVERTER.serialize(object.getType(), "type", true, jsonGenerator);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
