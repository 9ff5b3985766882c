package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class CustomFieldOption$$JsonObjectMapper extends JsonMapper<CustomFieldOption> {
  /**
   * Returns null when the value is not a JSON object. Field names other than id and name are
   * skipped.
   */
  @Override
  public CustomFieldOption parse(k3.g_2 jsonParser) throws IOException {
    CustomFieldOption instance = new CustomFieldOption();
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
  public void parseField(CustomFieldOption instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // A JSON null id stays null instead of being read as a number.
      instance.setId(jsonParser.N() != k3.i_2.VALUE_NULL ? jsonParser.o0() : null);
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.q0(null));
    }
  }

  @Override
  public void serialize(CustomFieldOption object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Null fields are left out of the output, so after a round trip they are still null.
    if (writeStartAndEnd) {
      jsonGenerator.r0();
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
