/*
 * Reads and writes JobStatus objects as flat JSON objects with id, name and canSelect. parse steps
 * through the object's fields and passes each to parseField, which fills only those three names
 * and ignores any other. serialize always writes canSelect and id, and writes name only when it is
 * set.
 */
package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import k3.i_2;

public final class JobStatus$$JsonObjectMapper extends JsonMapper<JobStatus> {
  @Override
  public JobStatus parse(JsonParser jsonParser) throws IOException {
    JobStatus instance = new JobStatus();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != i_2.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown fields are not stored; skipChildren skips any object or array they hold, so the
      // loop stays on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(JobStatus instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("canSelect".equals(fieldName)) {
      // getValueAsBoolean and getValueAsLong fall back to false and 0 for a JSON null, so a null
      // canSelect or id cannot be told apart from false or 0 afterwards.
      instance.setCanSelect(jsonParser.getValueAsBoolean());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsLong());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(JobStatus object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeBooleanField("canSelect", object.isCanSelect());
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
