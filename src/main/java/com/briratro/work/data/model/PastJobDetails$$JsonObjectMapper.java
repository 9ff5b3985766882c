/*
 * Converts PastJobDetails to and from JSON by handling its own "fieldworker" key and handing every
 * other key to the JobDetails mapper. parse walks the object's fields and routes each one through
 * parseField. serialize writes the nested field worker first, then has the parent mapper add the
 * inherited fields to the same JSON object.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.briratro.work.data.model.details.JobDetails;

import java.io.IOException;

public final class PastJobDetails$$JsonObjectMapper extends JsonMapper<PastJobDetails> {

  /**
   * Both parseField and serialize use this mapper, so inherited JobDetails keys are read and
   * written in the same object as fieldworker.
   */
  private static final JsonMapper<JobDetails> parentObjectMapper = LoganSquare.mapperFor(JobDetails.class);

  private static final JsonMapper<FieldWorker> FIELD_WORKER_MAPPER = LoganSquare.mapperFor(FieldWorker.class);

  @Override
  public PastJobDetails parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    PastJobDetails instance = new PastJobDetails();
    // A parser that has not been advanced yet has no current token, so the first step moves it
    // onto the opening token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than START_OBJECT, such as a JSON null or an array, is skipped whole and
    // yields null rather than an empty instance.
    if (jsonParser.getCurrentToken() != k3.i_2.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, advances onto its value and parses it. skipChildren then steps over
    // any nested value left unread, so the next pass lands on the next key.
    while (jsonParser.nextToken() != k3.i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PastJobDetails instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("fieldworker".equals(fieldName)) {
      instance.setFieldWorker(FIELD_WORKER_MAPPER.parse(jsonParser));
      return;
    }
    // Keys not handled here, including unknown ones, go to the parent mapper.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(PastJobDetails object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getFieldWorker() != null) {
      jsonGenerator.writeFieldName("fieldworker");
      FIELD_WORKER_MAPPER.serialize(object.getFieldWorker(), jsonGenerator, true);
    }
    // With false, the parent writes no braces of its own, so its fields join this object after
    // fieldworker.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
