/*
 * Reads and writes EditCustomFieldErrorResponse as a JSON object with the keys id and error. parse
 * loops over the keys and passes each value to parseField. parseField keeps id as a nullable Long
 * and maps error to an EditCustomFieldError through one shared EditCustomFieldErrorEnumConverter.
 * serialize leaves id out when it is null but always passes error to the converter.
 */
package com.briratro.work.data.model.edit;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import app.model.converters.EditCustomFieldErrorEnumConverter;

public final class EditCustomFieldErrorResponse$$JsonObjectMapper extends JsonMapper<EditCustomFieldErrorResponse> {
  /**
   * One converter instance is shared by all parse and serialize calls.
   */
  protected static final EditCustomFieldErrorEnumConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ERRORTYPECONVERTER = new EditCustomFieldErrorEnumConverter();

  @Override 
  public EditCustomFieldErrorResponse parse(JsonParser jsonParser) throws IOException {
    EditCustomFieldErrorResponse instance = new EditCustomFieldErrorResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object yields null. skipChildren moves past an array so the outer
    // parser keeps its position.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips any nested object or array under a key that parseField did not handle.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override public void parseField(EditCustomFieldErrorResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // A JSON null keeps id null. A non-numeric token makes getLongValue throw.
      instance.setId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getLongValue()));
    } else if ("error".equals(fieldName)) {
      instance.setError(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ERRORTYPECONVERTER.parse(jsonParser));
    }
  }

  @Override public void serialize(EditCustomFieldErrorResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getId() != null) {
      jsonGenerator.writeNumberField("id", object.getId());
    }
    // Written even when error is null. The converter decides what appears in the output for that
    // case.
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ERRORTYPECONVERTER.serialize(object.getError(), "error", true, jsonGenerator);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
