/*
 * Converts a Contact to and from JSON using a Jackson streaming parser and generator. parse checks
 * for an object start, then moves onto each field's value and lets parseField pass it to the
 * matching setter. Unknown fields are ignored and their nested content is skipped. serialize
 * writes the five string properties in alphabetical order, leaves out any that are null, and wraps
 * them in braces only when writeStartAndEnd is true.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Contact$$JsonObjectMapper extends JsonMapper<Contact> {
  @Override
  public Contact parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    Contact instance = new Contact();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as a JSON null produces null instead of an empty Contact.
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
  public void parseField(Contact instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("email".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null, an object or an array. For a number or
      // a boolean it gives the text, so a number 5 is stored as the string "5".
      instance.setEmail(jsonParser.getValueAsString(null));
    } else if ("firstName".equals(fieldName)) {
      instance.setFirstName(jsonParser.getValueAsString(null));
    } else if ("lastName".equals(fieldName)) {
      instance.setLastName(jsonParser.getValueAsString(null));
    } else if ("mobileNumber".equals(fieldName)) {
      instance.setMobileNumber(jsonParser.getValueAsString(null));
    } else if ("phoneNumber".equals(fieldName)) {
      instance.setPhoneNumber(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Contact object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    if (object.getFirstName() != null) {
      jsonGenerator.writeStringField("firstName", object.getFirstName());
    }
    if (object.getLastName() != null) {
      jsonGenerator.writeStringField("lastName", object.getLastName());
    }
    if (object.getMobileNumber() != null) {
      jsonGenerator.writeStringField("mobileNumber", object.getMobileNumber());
    }
    if (object.getPhoneNumber() != null) {
      jsonGenerator.writeStringField("phoneNumber", object.getPhoneNumber());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
