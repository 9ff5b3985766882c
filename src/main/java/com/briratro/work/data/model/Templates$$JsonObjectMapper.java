/*
 * Maps Templates to and from a JSON object that holds a single invoiceJob string. parse advances
 * to the object and sends each key to parseField, which keeps invoiceJob and skips everything
 * else. serialize writes invoiceJob only when it is set, so a Templates without one becomes an
 * empty object.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Templates$$JsonObjectMapper extends JsonMapper<Templates> {

  @Override
  public Templates parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    Templates instance = new Templates();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a JSON null, is skipped and returns null.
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
  public void parseField(Templates instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("invoiceJob".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null, an object or an array, and the text of
      // other scalars.
      instance.setInvoiceJob(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Templates object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getInvoiceJob() != null) {
      jsonGenerator.writeStringField("invoiceJob", object.getInvoiceJob());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
