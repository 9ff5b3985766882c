package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Both fields are always written, even when 0.0. A key missing on input leaves that field at 0.0.
 */
public final class Coordinates$$JsonObjectMapper extends JsonMapper<Coordinates> {
  @Override
  public Coordinates parse(k3.g_2 jsonParser) throws IOException {
    Coordinates instance = new Coordinates();
    if (jsonParser.N() == null) {
      jsonParser.s0();
    }
    // Input not at START_OBJECT yields null rather than a Coordinates at 0,0.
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
  public void parseField(Coordinates instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("latitude".equals(fieldName)) {
      instance.setLatitude(jsonParser.k0());
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.k0());
    }
  }

  @Override
  public void serialize(Coordinates object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    jsonGenerator.i0("latitude", object.getLatitude());
    jsonGenerator.i0("longitude", object.getLongitude());
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
