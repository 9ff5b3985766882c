package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;

import app.model.converters.ISO8601Converter;
import converter.StatusEventTypeConverter;

import java.io.IOException;

/**
 * Maps StatusEvent to and from JSON by setting its public fields directly. If the input is not an
 * object, parse returns null.
 */
public final class StatusEvent$$JsonObjectMapper extends JsonMapper<StatusEvent> {
  protected static final ISO8601Converter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER = new ISO8601Converter();

  protected static final StatusEventTypeConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_STATUSEVENTTYPECONVERTER = new StatusEventTypeConverter();

  @Override
  public StatusEvent parse(k3.g_2 jsonParser) throws IOException {
    StatusEvent instance = new StatusEvent();
    if (jsonParser.N() == null) {
      jsonParser.s0();
    }
    if (jsonParser.N() != k3.i_2.START_OBJECT) {
      jsonParser.t0();
      return null;
    }
    while (jsonParser.s0() != k3.i_2.END_OBJECT) {
      String fieldName = jsonParser.H();
      jsonParser.s0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.t0();
    }
    return instance;
  }

  @Override
  public void parseField(StatusEvent instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("occurredOn".equals(fieldName)) {
      instance.occurredOn = COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser);
    } else if ("statusValue".equals(fieldName)) {
      // An explicit JSON null stores null instead of a number.
      instance.statusValue = jsonParser.N() == k3.i_2.VALUE_NULL ? null : Integer.valueOf(jsonParser.m0());
    } else if ("type".equals(fieldName)) {
      instance.type = COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_STATUSEVENTTYPECONVERTER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(StatusEvent object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.occurredOn, "occurredOn", true, jsonGenerator);
    if (object.statusValue != null) {
      jsonGenerator.k0("statusValue", object.statusValue);
    }
    // Uses getType rather than the type field, so a null type is written as NotSet.
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_STATUSEVENTTYPECONVERTER.serialize(object.getType(), "type", true, jsonGenerator);
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
