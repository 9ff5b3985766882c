package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Fields that are null are not written; a key missing on input leaves its field null.
 */
public final class AuthToken$$JsonObjectMapper extends JsonMapper<AuthToken> {
  @Override
  public AuthToken parse(k3.g_2 jsonParser) throws IOException {
    AuthToken instance = new AuthToken();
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
  public void parseField(AuthToken instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("access_token".equals(fieldName)) {
      instance.accessToken = jsonParser.q0(null);
    } else if ("expires_in".equals(fieldName)) {
      instance.expiresIn = jsonParser.N() == k3.i_2.VALUE_NULL
          ? null : Long.valueOf(jsonParser.o0());
    } else if ("scope".equals(fieldName)) {
      instance.scope = jsonParser.q0(null);
    } else if ("token_type".equals(fieldName)) {
      instance.tokenType = jsonParser.q0(null);
    }
  }

  @Override
  public void serialize(AuthToken object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    if (object.getAccessToken() != null) {
      jsonGenerator.t0("access_token", object.getAccessToken());
    }
    if (object.getExpiresIn() != null) {
      jsonGenerator.l0("expires_in", object.getExpiresIn());
    }
    if (object.getScope() != null) {
      jsonGenerator.t0("scope", object.getScope());
    }
    if (object.getTokenType() != null) {
      jsonGenerator.t0("token_type", object.getTokenType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
