package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.briratro.work.data.model.details.JobDetails;

import java.io.IOException;

/**
 * Only "fieldworker" is handled here. Every other name goes to the JobDetails mapper, so new
 * parent fields need no change in this class.
 */
public final class PastJobDetails$$JsonObjectMapper extends JsonMapper<PastJobDetails> {

  private static final JsonMapper<JobDetails> parentObjectMapper = LoganSquare.mapperFor(JobDetails.class);

  private static final JsonMapper<FieldWorker> FIELD_WORKER_MAPPER = LoganSquare.mapperFor(FieldWorker.class);

  @Override
  public PastJobDetails parse(k3.g_2 jsonParser) throws IOException {
    PastJobDetails instance = new PastJobDetails();
    if (jsonParser.N() == null) {
      jsonParser.s0();
    }
    // Input that is not a JSON object gives null rather than a partly filled instance.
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
  public void parseField(PastJobDetails instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("fieldworker".equals(fieldName)) {
      instance.setFieldWorker(FIELD_WORKER_MAPPER.parse(jsonParser));
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(PastJobDetails object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    // A null field worker is left out of the output, not written as JSON null.
    if (object.getFieldWorker() != null) {
      jsonGenerator.W("fieldworker");
      FIELD_WORKER_MAPPER.serialize(object.getFieldWorker(), jsonGenerator, true);
    }
    // With false, the parent writes its fields into this object instead of opening a second one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
