package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * displayName is skipped when null.
 */
public final class FileMetadata$$JsonObjectMapper extends JsonMapper<FileMetadata> {
  @Override
  public FileMetadata parse(k3.g_2 jsonParser) throws IOException {
    FileMetadata instance = new FileMetadata();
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
  public void parseField(FileMetadata instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("displayName".equals(fieldName)) {
      instance.displayName = jsonParser.q0(null);
    }
  }

  @Override
  public void serialize(FileMetadata object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    if (object.getDisplayName() != null) {
      jsonGenerator.t0("displayName", object.getDisplayName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
