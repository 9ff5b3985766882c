package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

/**
 * Handles fieldworker, siteId and siteName itself and passes any other name to the Work mapper.
 */
public final class TeldeRio$$JsonObjectMapper extends JsonMapper<TeldeRio> {

  private static final JsonMapper<Work> parentObjectMapper = LoganSquare.mapperFor(Work.class);

  private static final JsonMapper<FieldWorker> FIELD_WORKER_MAPPER = LoganSquare.mapperFor(FieldWorker.class);

  @Override
  public TeldeRio parse(k3.g_2 jsonParser) throws IOException {
    TeldeRio instance = new TeldeRio();
    if (jsonParser.N() == null) {
      jsonParser.s0();
    }
    // Anything other than the start of an object returns null.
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
  public void parseField(TeldeRio instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("fieldworker".equals(fieldName)) {
      instance.setFieldWorker(FIELD_WORKER_MAPPER.parse(jsonParser));
    } else if ("siteId".equals(fieldName)) {
      // A JSON null gives a null siteId instead of 0.
      instance.setSiteId(jsonParser.N() != k3.i_2.VALUE_NULL ? Long.valueOf(jsonParser.o0()) : null);
    } else if ("siteName".equals(fieldName)) {
      instance.setSiteName(jsonParser.q0(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TeldeRio object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    if (object.getFieldWorker() != null) {
      jsonGenerator.W("fieldworker");
      FIELD_WORKER_MAPPER.serialize(object.getFieldWorker(), jsonGenerator, true);
    }
    // Null fields are omitted, so reading the output back leaves them null as well.
    if (object.getSiteId() != null) {
      jsonGenerator.l0("siteId", object.getSiteId());
    }
    if (object.getSiteName() != null) {
      jsonGenerator.t0("siteName", object.getSiteName());
    }
    // The parent writes its fields into the same object, after this class's fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
