package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Absent or JSON-null keys leave fields null. Null fields are left out of the output, so a null id
 * is never sent.
 */
public final class FieldWorker$$JsonObjectMapper extends JsonMapper<FieldWorker> {
  @Override
  public FieldWorker parse(k3.g_2 jsonParser) throws IOException {
    FieldWorker instance = new FieldWorker();
    if (jsonParser.N() == null) {
      jsonParser.s0();
    }
    // Non-object input returns null.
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
  public void parseField(FieldWorker instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("firstName".equals(fieldName)) {
      instance.setFirstName(jsonParser.q0(null));
    } else if ("id".equals(fieldName)) {
      // JSON null gives a null id rather than 0. o0 is reached only for other tokens.
      instance.setId(jsonParser.N() == k3.i_2.VALUE_NULL
          ? null : Long.valueOf(jsonParser.o0()));
    } else if ("lastName".equals(fieldName)) {
      instance.setLastName(jsonParser.q0(null));
    } else if ("mobileNumber".equals(fieldName)) {
      instance.setMobileNumber(jsonParser.q0(null));
    } else if ("phoneNumber".equals(fieldName)) {
      instance.setPhoneNumber(jsonParser.q0(null));
    }
  }

  @Override
  public void serialize(FieldWorker object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    if (object.getFirstName() != null) {
      jsonGenerator.t0("firstName", object.getFirstName());
    }
    if (object.getId() != null) {
      jsonGenerator.l0("id", object.getId());
    }
    if (object.getLastName() != null) {
      jsonGenerator.t0("lastName", object.getLastName());
    }
    if (object.getMobileNumber() != null) {
      jsonGenerator.t0("mobileNumber", object.getMobileNumber());
    }
    if (object.getPhoneNumber() != null) {
      jsonGenerator.t0("phoneNumber", object.getPhoneNumber());
    }
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
