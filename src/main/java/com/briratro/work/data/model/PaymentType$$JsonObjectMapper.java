package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * There is no parent mapper, so names other than "id" and "description" are ignored.
 */
public final class PaymentType$$JsonObjectMapper extends JsonMapper<PaymentType> {

  @Override
  public PaymentType parse(k3.g_2 jsonParser) throws IOException {
    PaymentType instance = new PaymentType();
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
  public void parseField(PaymentType instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.q0(null));
    } else if ("id".equals(fieldName)) {
      // A JSON null gives a null id instead of 0.
      instance.setId(jsonParser.N() != k3.i_2.VALUE_NULL ? Long.valueOf(jsonParser.o0()) : null);
    }
  }

  @Override
  public void serialize(PaymentType object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    // Null fields are left out of the output.
    if (object.getDescription() != null) {
      jsonGenerator.t0("description", object.getDescription());
    }
    if (object.getId() != null) {
      jsonGenerator.l0("id", object.getId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
