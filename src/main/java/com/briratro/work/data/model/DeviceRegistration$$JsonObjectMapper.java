/*
 * Turns a DeviceRegistration into JSON and back with a Jackson streaming parser and generator.
 * parse returns null unless the value is an object, then feeds each field to parseField.
 * parseField writes the public fields directly, except registrationId, which goes through its
 * setter. serialize always writes compatibilityVersion because it is a primitive, and includes the
 * other three only when they are non-null.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class DeviceRegistration$$JsonObjectMapper extends JsonMapper<DeviceRegistration> {
  @Override
  public DeviceRegistration parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    DeviceRegistration instance = new DeviceRegistration();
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
  public void parseField(DeviceRegistration instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("compatibilityVersion".equals(fieldName)) {
      instance.compatibilityVersion = jsonParser.getValueAsDouble();
    } else if ("deviceName".equals(fieldName)) {
      instance.deviceName = jsonParser.getValueAsString(null);
    } else if ("platform".equals(fieldName)) {
      // An explicit JSON null keeps platform null. Any other value goes through getValueAsInt(),
      // which gives 0 for a non-numeric value, so the string "abc" stores 0 rather than null.
      instance.platform = jsonParser.getCurrentToken() == k3.i_2.VALUE_NULL
          ? null : Integer.valueOf(jsonParser.getValueAsInt());
    } else if ("registrationId".equals(fieldName)) {
      instance.setRegistrationId(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(DeviceRegistration object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("compatibilityVersion", object.getCompatibilityVersion());
    if (object.getDeviceName() != null) {
      jsonGenerator.writeStringField("deviceName", object.getDeviceName());
    }
    if (object.getPlatform() != null) {
      // The Integer is unboxed here, which the null check above allows.
      jsonGenerator.writeNumberField("platform", object.getPlatform());
    }
    if (object.getRegistrationId() != null) {
      jsonGenerator.writeStringField("registrationId", object.getRegistrationId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
