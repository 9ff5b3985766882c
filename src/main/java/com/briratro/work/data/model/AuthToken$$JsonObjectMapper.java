/*
 * Reads and writes AuthToken under the server's snake_case keys (access_token, token_type,
 * expires_in and scope) and maps them to the camelCase public fields. parse steps through the
 * object's keys and passes each value to parseField. serialize writes only the fields that are
 * set, so a token read back from its own output keeps the same nulls.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Fields that are null are not written; a key missing on input leaves its field null.
 */
public final class AuthToken$$JsonObjectMapper extends JsonMapper<AuthToken> {
  @Override
  public AuthToken parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    AuthToken instance = new AuthToken();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input whose current token is not k3.i_2.START_OBJECT is skipped and gives null.
    if (jsonParser.getCurrentToken() != k3.i_2.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != k3.i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the whole value of an unknown key that holds an object or array; after a scalar this
      // does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AuthToken instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("access_token".equals(fieldName)) {
      instance.accessToken = jsonParser.getValueAsString(null);
    } else if ("expires_in".equals(fieldName)) {
      // On k3.i_2.VALUE_NULL, expiresIn stays null instead of taking what getValueAsLong would
      // return; any other value is read as a long.
      instance.expiresIn = jsonParser.getCurrentToken() == k3.i_2.VALUE_NULL
          ? null : Long.valueOf(jsonParser.getValueAsLong());
    } else if ("scope".equals(fieldName)) {
      instance.scope = jsonParser.getValueAsString(null);
    } else if ("token_type".equals(fieldName)) {
      instance.tokenType = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AuthToken object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAccessToken() != null) {
      jsonGenerator.writeStringField("access_token", object.getAccessToken());
    }
    if (object.getExpiresIn() != null) {
      // The Long is unboxed here; the null check above keeps that from failing.
      jsonGenerator.writeNumberField("expires_in", object.getExpiresIn());
    }
    if (object.getScope() != null) {
      jsonGenerator.writeStringField("scope", object.getScope());
    }
    if (object.getTokenType() != null) {
      jsonGenerator.writeStringField("token_type", object.getTokenType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
