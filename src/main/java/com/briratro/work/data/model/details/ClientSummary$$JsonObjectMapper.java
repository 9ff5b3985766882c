package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Maps ClientSummary to and from JSON.
 */
public final class ClientSummary$$JsonObjectMapper extends JsonMapper<ClientSummary> {
  @Override
  public ClientSummary parse(k3.g_2 jsonParser) throws IOException {
    ClientSummary instance = new ClientSummary();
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
  public void parseField(ClientSummary instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("accountType".equals(fieldName)) {
      instance.setAccountType(jsonParser.q0(null));
    } else if ("clientCode".equals(fieldName)) {
      instance.setClientCode(jsonParser.q0(null));
    } else if ("id".equals(fieldName)) {
      // A JSON null keeps id null, and isValid then reports the summary invalid.
      instance.setId(jsonParser.N() != k3.i_2.VALUE_NULL ? jsonParser.o0() : null);
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.q0(null));
    }
  }

  @Override
  public void serialize(ClientSummary object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    if (object.getAccountType() != null) {
      jsonGenerator.t0("accountType", object.getAccountType());
    }
    if (object.getClientCode() != null) {
      jsonGenerator.t0("clientCode", object.getClientCode());
    }
    if (object.getId() != null) {
      jsonGenerator.l0("id", object.getId());
    }
    if (object.getName() != null) {
      jsonGenerator.t0("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
