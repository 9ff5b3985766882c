package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Sets isActive and isDefault directly because TaxRate has no setters for them. Names other than
 * its five fields are ignored.
 */
public final class TaxRate$$JsonObjectMapper extends JsonMapper<TaxRate> {

  @Override
  public TaxRate parse(k3.g_2 jsonParser) throws IOException {
    TaxRate instance = new TaxRate();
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
  public void parseField(TaxRate instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // For id, isActive, isDefault and rate, a JSON null gives null rather than 0 or false.
      instance.setId(jsonParser.N() != k3.i_2.VALUE_NULL ? Integer.valueOf(jsonParser.m0()) : null);
    } else if ("isActive".equals(fieldName)) {
      instance.isActive = jsonParser.N() != k3.i_2.VALUE_NULL ? Boolean.valueOf(jsonParser.i0()) : null;
    } else if ("isDefault".equals(fieldName)) {
      instance.isDefault = jsonParser.N() != k3.i_2.VALUE_NULL ? Boolean.valueOf(jsonParser.i0()) : null;
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.q0(null));
    } else if ("rate".equals(fieldName)) {
      instance.setRate(jsonParser.N() != k3.i_2.VALUE_NULL ? Double.valueOf(jsonParser.k0()) : null);
    }
  }

  @Override
  public void serialize(TaxRate object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    // Null fields are left out, so a TaxRate read back from this output keeps them null.
    if (object.getId() != null) {
      jsonGenerator.k0("id", object.getId());
    }
    if (object.isActive != null) {
      jsonGenerator.A("isActive", object.isActive);
    }
    if (object.isDefault != null) {
      jsonGenerator.A("isDefault", object.isDefault);
    }
    if (object.getName() != null) {
      jsonGenerator.t0("name", object.getName());
    }
    if (object.getRate() != null) {
      jsonGenerator.i0("rate", object.getRate());
    }
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
