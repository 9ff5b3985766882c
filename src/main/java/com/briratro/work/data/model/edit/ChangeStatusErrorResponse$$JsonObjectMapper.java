/*
 * Reads and writes ChangeStatusErrorResponse as a JSON object with the keys index and error. parse
 * loops over the keys and passes each to parseField. parseField sets index as a nullable Long and
 * turns error into a StatusChangeError through one shared ChangeStatusErrorEnumConverter.
 * serialize leaves index out when it is null and always hands error to the converter.
 */
package com.briratro.work.data.model.edit;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import app.model.converters.ChangeStatusErrorEnumConverter;

public final class ChangeStatusErrorResponse$$JsonObjectMapper extends JsonMapper<ChangeStatusErrorResponse> {
  /**
   * One converter instance serves every parse and serialize call of this mapper.
   */
  protected static final ChangeStatusErrorEnumConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_STATUSERRORTYPECONVERTER = new ChangeStatusErrorEnumConverter();

  @Override 
  public ChangeStatusErrorResponse parse(JsonParser jsonParser) throws IOException {
    ChangeStatusErrorResponse instance = new ChangeStatusErrorResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object maps to null, and skipChildren moves past an array so the
    // caller's parser stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This moves past any nested object or array left under an unknown key, so the loop resumes
      // at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override public void parseField(ChangeStatusErrorResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("error".equals(fieldName)) {
      instance.setError(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_STATUSERRORTYPECONVERTER.parse(jsonParser));
    } else if ("index".equals(fieldName)) {
      // An explicit JSON null keeps index null rather than 0. getLongValue needs a numeric token
      // and throws on others, such as a string.
      instance.setIndex(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getLongValue()));
    }
  }

  @Override public void serialize(ChangeStatusErrorResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // error goes to the converter even when it is null, and what ends up in the output then
    // depends on that converter.
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_STATUSERRORTYPECONVERTER.serialize(object.getError(), "error", true, jsonGenerator);
    if (object.getIndex() != null) {
      jsonGenerator.writeNumberField("index", object.getIndex());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
