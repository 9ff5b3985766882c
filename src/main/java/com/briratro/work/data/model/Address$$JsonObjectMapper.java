package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Null parts are not written; a key missing on input leaves that part null.
 */
public final class Address$$JsonObjectMapper extends JsonMapper<Address> {
  @Override
  public Address parse(k3.g_2 jsonParser) throws IOException {
    Address instance = new Address();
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
  public void parseField(Address instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("addressLine1".equals(fieldName)) {
      instance.addressLine1 = jsonParser.q0(null);
    } else if ("addressLine2".equals(fieldName)) {
      instance.addressLine2 = jsonParser.q0(null);
    } else if ("country".equals(fieldName)) {
      instance.country = jsonParser.q0(null);
    } else if ("postcode".equals(fieldName)) {
      instance.postcode = jsonParser.q0(null);
    } else if ("state".equals(fieldName)) {
      instance.state = jsonParser.q0(null);
    } else if ("suburb".equals(fieldName)) {
      instance.suburb = jsonParser.q0(null);
    }
  }

  @Override
  public void serialize(Address object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    if (object.getAddressLine1() != null) {
      jsonGenerator.t0("addressLine1", object.getAddressLine1());
    }
    if (object.getAddressLine2() != null) {
      jsonGenerator.t0("addressLine2", object.getAddressLine2());
    }
    if (object.getCountry() != null) {
      jsonGenerator.t0("country", object.getCountry());
    }
    if (object.getPostcode() != null) {
      jsonGenerator.t0("postcode", object.getPostcode());
    }
    if (object.getState() != null) {
      jsonGenerator.t0("state", object.getState());
    }
    if (object.getSuburb() != null) {
      jsonGenerator.t0("suburb", object.getSuburb());
    }
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
