package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Only registrationId is read; other names are ignored.
 */
public final class UnregisterDevice$$JsonObjectMapper extends JsonMapper<UnregisterDevice> {

  @Override
  public UnregisterDevice parse(k3.g_2 jsonParser) throws IOException {
    UnregisterDevice instance = new UnregisterDevice();
    if (jsonParser.N() == null) {
      jsonParser.s0();
    }
    // Input that is not a JSON object gives null.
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
  public void parseField(UnregisterDevice instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("registrationId".equals(fieldName)) {
      instance.setRegistrationId(jsonParser.q0(null));
    }
  }

  @Override
  public void serialize(UnregisterDevice object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    // With a null registrationId, an empty object is written, or nothing at all when
    // writeStartAndEnd is false.
    if (object.getRegistrationId() != null) {
      jsonGenerator.t0("registrationId", object.getRegistrationId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
