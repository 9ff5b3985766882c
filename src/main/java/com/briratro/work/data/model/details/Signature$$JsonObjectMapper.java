package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Maps Signature to and from JSON. If the input is not an object, parse returns null.
 */
public final class Signature$$JsonObjectMapper extends JsonMapper<Signature> {
  @Override
  public Signature parse(k3.g_2 jsonParser) throws IOException {
    Signature instance = new Signature();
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
  public void parseField(Signature instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // id is read as a long. An explicit JSON null stores null.
      instance.setId(jsonParser.N() != k3.i_2.VALUE_NULL ? Long.valueOf(jsonParser.o0()) : null);
    } else if ("signedBy".equals(fieldName)) {
      instance.setSignedBy(jsonParser.q0(null));
    } else if ("uri".equals(fieldName)) {
      instance.setUri(jsonParser.q0(null));
    }
  }

  @Override
  public void serialize(Signature object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    // Null fields are left out of the output entirely, so they come back as null when parsed.
    if (object.getId() != null) {
      jsonGenerator.l0("id", object.getId());
    }
    if (object.getSignedBy() != null) {
      jsonGenerator.t0("signedBy", object.getSignedBy());
    }
    if (object.getUri() != null) {
      jsonGenerator.t0("uri", object.getUri());
    }
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
