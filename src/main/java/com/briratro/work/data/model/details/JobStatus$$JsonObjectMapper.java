package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import k3.e_2;
import k3.g_2;
import k3.i_2;

/**
 * There is no base mapper here, so names other than canSelect, id and name are passed over and
 * never stored.
 */
public final class JobStatus$$JsonObjectMapper extends JsonMapper<JobStatus> {
  @Override
  public JobStatus parse(g_2 jsonParser) throws IOException {
    JobStatus instance = new JobStatus();
    if (jsonParser.N() == null) {
      jsonParser.s0();
    }
    // Anything other than START_OBJECT yields null rather than an empty JobStatus.
    if (jsonParser.N() != i_2.START_OBJECT) {
      jsonParser.t0();
      return null;
    }
    while (jsonParser.s0() != i_2.END_OBJECT) {
      String fieldName = jsonParser.H();
      jsonParser.s0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.t0();
    }
    return instance;
  }

  @Override
  public void parseField(JobStatus instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("canSelect".equals(fieldName)) {
      instance.setCanSelect(jsonParser.i0());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.o0());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.q0(null));
    }
  }

  @Override
  public void serialize(JobStatus object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    // canSelect and id are always written, even at their defaults of false and 0. Only name is
    // skipped when null.
    jsonGenerator.A("canSelect", object.isCanSelect());
    jsonGenerator.l0("id", object.getId());
    if (object.getName() != null) {
      jsonGenerator.t0("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
