/*
 * Maps Status to and from a flat JSON object with canSelect, id and name. parse advances to the
 * object, then routes each key through parseField and skips unknown ones. serialize always writes
 * canSelect and id, because they are primitives, and writes name only when it is set.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Status$$JsonObjectMapper extends JsonMapper<Status> {

  @Override
  public Status parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    Status instance = new Status();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped and gives null instead of a default Status.
    if (jsonParser.getCurrentToken() != k3.i_2.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != k3.i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Status instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("canSelect".equals(fieldName)) {
      // If the key is absent, canSelect keeps false, the default of the no-argument constructor.
      instance.setCanSelect(jsonParser.getValueAsBoolean());
    } else if ("id".equals(fieldName)) {
      // The id is a primitive, so a JSON null becomes 0 through getValueAsInt.
      instance.setId(jsonParser.getValueAsInt());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Status object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Always written, even when false or 0, because primitives have no absent state.
    jsonGenerator.writeBooleanField("canSelect", object.isCanSelect());
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
