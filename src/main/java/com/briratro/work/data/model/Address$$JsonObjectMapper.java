/*
 * Reads and writes Address as a flat JSON object of six string keys. parse walks the object's keys
 * one at a time and hands each value to parseField, which matches the key and stores the string in
 * the public field. serialize reads the getters and writes only the parts that are set.
 * writeStartAndEnd decides whether serialize opens and closes the object itself or adds the keys
 * to an object the caller has already opened.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Null parts are not written; a key missing on input leaves that part null.
 */
public final class Address$$JsonObjectMapper extends JsonMapper<Address> {
  @Override
  public Address parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    Address instance = new Address();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one before the check below.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input whose current token is not k3.i_2.START_OBJECT is skipped and yields null rather than
    // an empty Address.
    if (jsonParser.getCurrentToken() != k3.i_2.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != k3.i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key onto its value, so parseField reads the value and not the name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An unknown key whose value is an object or array is skipped whole here, keeping the loop
      // on the next key; after a string value this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Address instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("addressLine1".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null, an object or an array; a number or
      // boolean comes back as its text.
      instance.addressLine1 = jsonParser.getValueAsString(null);
    } else if ("addressLine2".equals(fieldName)) {
      instance.addressLine2 = jsonParser.getValueAsString(null);
    } else if ("country".equals(fieldName)) {
      instance.country = jsonParser.getValueAsString(null);
    } else if ("postcode".equals(fieldName)) {
      instance.postcode = jsonParser.getValueAsString(null);
    } else if ("state".equals(fieldName)) {
      instance.state = jsonParser.getValueAsString(null);
    } else if ("suburb".equals(fieldName)) {
      instance.suburb = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Address object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAddressLine1() != null) {
      jsonGenerator.writeStringField("addressLine1", object.getAddressLine1());
    }
    if (object.getAddressLine2() != null) {
      jsonGenerator.writeStringField("addressLine2", object.getAddressLine2());
    }
    if (object.getCountry() != null) {
      jsonGenerator.writeStringField("country", object.getCountry());
    }
    if (object.getPostcode() != null) {
      jsonGenerator.writeStringField("postcode", object.getPostcode());
    }
    if (object.getState() != null) {
      jsonGenerator.writeStringField("state", object.getState());
    }
    if (object.getSuburb() != null) {
      jsonGenerator.writeStringField("suburb", object.getSuburb());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
