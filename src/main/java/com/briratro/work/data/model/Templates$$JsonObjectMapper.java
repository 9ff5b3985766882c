package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Reads and writes invoiceJob only; id is not part of the JSON.
 */
public final class Templates$$JsonObjectMapper extends JsonMapper<Templates> {

  @Override
  public Templates parse(k3.g_2 jsonParser) throws IOException {
    Templates instance = new Templates();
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
  public void parseField(Templates instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("invoiceJob".equals(fieldName)) {
      instance.setInvoiceJob(jsonParser.q0(null));
    }
  }

  @Override
  public void serialize(Templates object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    // A null invoiceJob is left out of the output.
    if (object.getInvoiceJob() != null) {
      jsonGenerator.t0("invoiceJob", object.getInvoiceJob());
    }
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
