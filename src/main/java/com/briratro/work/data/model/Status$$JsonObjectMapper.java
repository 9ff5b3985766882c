package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Ignores names other than canSelect, id and name.
 */
public final class Status$$JsonObjectMapper extends JsonMapper<Status> {

  @Override
  public Status parse(k3.g_2 jsonParser) throws IOException {
    Status instance = new Status();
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
  public void parseField(Status instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("canSelect".equals(fieldName)) {
      instance.setCanSelect(jsonParser.i0());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.m0());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.q0(null));
    }
  }

  @Override
  public void serialize(Status object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    // canSelect and id are primitives, so they are always written, including false and 0. Only
    // name is left out when null.
    jsonGenerator.A("canSelect", object.isCanSelect());
    jsonGenerator.k0("id", object.getId());
    if (object.getName() != null) {
      jsonGenerator.t0("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
