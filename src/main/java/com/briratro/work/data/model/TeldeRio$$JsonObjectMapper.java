/*
 * Converts TeldeRio to and from JSON, handling fieldworker, siteId and siteName itself and passing
 * every other key to the Work mapper, so inherited fields are read from the same object. parse
 * walks the object and routes keys through parseField. serialize writes the own fields first,
 * skipping nulls, then the parent's fields inside the same braces.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class TeldeRio$$JsonObjectMapper extends JsonMapper<TeldeRio> {

  private static final JsonMapper<Work> parentObjectMapper = LoganSquare.mapperFor(Work.class);

  private static final JsonMapper<FieldWorker> FIELD_WORKER_MAPPER = LoganSquare.mapperFor(FieldWorker.class);

  @Override
  public TeldeRio parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    TeldeRio instance = new TeldeRio();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped and gives null instead of an empty TeldeRio.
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
  public void parseField(TeldeRio instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("fieldworker".equals(fieldName)) {
      // The FieldWorker mapper parses the nested object. A non-object value there gives a null
      // worker.
      instance.setFieldWorker(FIELD_WORKER_MAPPER.parse(jsonParser));
    } else if ("siteId".equals(fieldName)) {
      // A JSON null keeps siteId null instead of 0.
      instance.setSiteId(jsonParser.getCurrentToken() != k3.i_2.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null);
    } else if ("siteName".equals(fieldName)) {
      instance.setSiteName(jsonParser.getValueAsString(null));
    } else {
      // Keys not matched above, including unknown ones, are left to the Work mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TeldeRio object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getFieldWorker() != null) {
      jsonGenerator.writeFieldName("fieldworker");
      FIELD_WORKER_MAPPER.serialize(object.getFieldWorker(), jsonGenerator, true);
    }
    if (object.getSiteId() != null) {
      jsonGenerator.writeNumberField("siteId", object.getSiteId());
    }
    if (object.getSiteName() != null) {
      jsonGenerator.writeStringField("siteName", object.getSiteName());
    }
    // With false, the parent neither opens nor closes an object, so its fields land inside this
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
