package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Maps Contact to and from JSON. Null fields are omitted on output, and missing keys leave the
 * field null, so nulls survive a round trip.
 */
public final class Contact$$JsonObjectMapper extends JsonMapper<Contact> {
  @Override
  public Contact parse(k3.g_2 jsonParser) throws IOException {
    Contact instance = new Contact();
    if (jsonParser.N() == null) {
      jsonParser.s0();
    }
    // Input not at START_OBJECT gives null, not an empty Contact.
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
  public void parseField(Contact instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    // Unlisted names are ignored. Keys are matched case-sensitively.
    if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.q0(null));
    } else if ("firstName".equals(fieldName)) {
      instance.setFirstName(jsonParser.q0(null));
    } else if ("lastName".equals(fieldName)) {
      instance.setLastName(jsonParser.q0(null));
    } else if ("mobileNumber".equals(fieldName)) {
      instance.setMobileNumber(jsonParser.q0(null));
    } else if ("phoneNumber".equals(fieldName)) {
      instance.setPhoneNumber(jsonParser.q0(null));
    }
  }

  @Override
  public void serialize(Contact object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    if (object.getEmail() != null) {
      jsonGenerator.t0("email", object.getEmail());
    }
    if (object.getFirstName() != null) {
      jsonGenerator.t0("firstName", object.getFirstName());
    }
    if (object.getLastName() != null) {
      jsonGenerator.t0("lastName", object.getLastName());
    }
    if (object.getMobileNumber() != null) {
      jsonGenerator.t0("mobileNumber", object.getMobileNumber());
    }
    if (object.getPhoneNumber() != null) {
      jsonGenerator.t0("phoneNumber", object.getPhoneNumber());
    }
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
