package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * compatibilityVersion is always written, as 0.0 when never set. platform, deviceName and
 * registrationId are skipped when null.
 */
public final class DeviceRegistration$$JsonObjectMapper extends JsonMapper<DeviceRegistration> {
  @Override
  public DeviceRegistration parse(k3.g_2 jsonParser) throws IOException {
    DeviceRegistration instance = new DeviceRegistration();
    if (jsonParser.N() == null) {
      jsonParser.s0();
    }
    // Input not at START_OBJECT gives null.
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
  public void parseField(DeviceRegistration instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("compatibilityVersion".equals(fieldName)) {
      instance.compatibilityVersion = jsonParser.k0();
    } else if ("deviceName".equals(fieldName)) {
      instance.deviceName = jsonParser.q0(null);
    } else if ("platform".equals(fieldName)) {
      // A JSON null leaves platform null instead of a number. m0 is reached only for other tokens.
      instance.platform = jsonParser.N() == k3.i_2.VALUE_NULL
          ? null : Integer.valueOf(jsonParser.m0());
    } else if ("registrationId".equals(fieldName)) {
      instance.setRegistrationId(jsonParser.q0(null));
    }
  }

  @Override
  public void serialize(DeviceRegistration object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    jsonGenerator.i0("compatibilityVersion", object.getCompatibilityVersion());
    if (object.getDeviceName() != null) {
      jsonGenerator.t0("deviceName", object.getDeviceName());
    }
    if (object.getPlatform() != null) {
      jsonGenerator.k0("platform", object.getPlatform());
    }
    if (object.getRegistrationId() != null) {
      jsonGenerator.t0("registrationId", object.getRegistrationId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
