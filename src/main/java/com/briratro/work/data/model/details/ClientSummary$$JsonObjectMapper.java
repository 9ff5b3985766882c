/*
 * Converts ClientSummary to and from JSON through LoganSquare's streaming mapper API. parse checks
 * that the parser is on an object, then walks its keys. It passes each value to parseField, which
 * fills id, name, accountType and clientCode and ignores any other key. serialize writes those
 * four keys and leaves out each one whose value is null.
 */
package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class ClientSummary$$JsonObjectMapper extends JsonMapper<ClientSummary> {
  @Override
  public ClientSummary parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    ClientSummary instance = new ClientSummary();
    // Advances only a parser that has not been started, so a parent mapper can hand over a parser
    // already sitting on this object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != k3.i_2.START_OBJECT) {
      jsonParser.skipChildren();
      // A value that is not an object, such as a JSON null or a string, yields null after any
      // nested content is skipped.
      return null;
    }
    while (jsonParser.nextToken() != k3.i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array left under an unknown key, so the next nextToken lands on
      // the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClientSummary instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("accountType".equals(fieldName)) {
      instance.setAccountType(jsonParser.getValueAsString(null));
    } else if ("clientCode".equals(fieldName)) {
      instance.setClientCode(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      // A JSON null id becomes a null Long rather than 0, which later makes isValid return false.
      instance.setId(jsonParser.getCurrentToken() != k3.i_2.VALUE_NULL ? jsonParser.getValueAsLong() : null);
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ClientSummary object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false the four fields go into an object the caller has already
    // opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAccountType() != null) {
      jsonGenerator.writeStringField("accountType", object.getAccountType());
    }
    if (object.getClientCode() != null) {
      jsonGenerator.writeStringField("clientCode", object.getClientCode());
    }
    if (object.getId() != null) {
      jsonGenerator.writeNumberField("id", object.getId());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
