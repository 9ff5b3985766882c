/*
 * Maps UnregisterDevice to and from a JSON object with one registrationId string. parse moves to
 * the object and sends each key to parseField, which keeps registrationId and ignores the rest.
 * serialize omits the key when it is null, giving an empty object.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class UnregisterDevice$$JsonObjectMapper extends JsonMapper<UnregisterDevice> {

  @Override
  public UnregisterDevice parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    UnregisterDevice instance = new UnregisterDevice();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object input such as null is skipped and returns null.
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
  public void parseField(UnregisterDevice instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("registrationId".equals(fieldName)) {
      // A JSON null or a non-scalar value yields a null registrationId.
      instance.setRegistrationId(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(UnregisterDevice object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getRegistrationId() != null) {
      jsonGenerator.writeStringField("registrationId", object.getRegistrationId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
