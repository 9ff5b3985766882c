package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class DownloadableFile$$JsonObjectMapper extends JsonMapper<DownloadableFile> {
  @Override
  public DownloadableFile parse(k3.g_2 jsonParser) throws IOException {
    DownloadableFile instance = new DownloadableFile();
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
  public void parseField(DownloadableFile instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("downloadStatus".equals(fieldName)) {
      // Unlike fileId, there is no JSON-null check before this value is read into the primitive
      // int.
      instance.setDownloadStatus(jsonParser.m0());
    } else if ("fileId".equals(fieldName)) {
      instance.setFileId(jsonParser.N() != k3.i_2.VALUE_NULL ? jsonParser.o0() : null);
    } else if ("sourceUri".equals(fieldName)) {
      instance.setSourceUri(jsonParser.q0(null));
    } else if ("targetFile".equals(fieldName)) {
      instance.setTargetFile(jsonParser.q0(null));
    }
  }

  @Override
  public void serialize(DownloadableFile object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    // downloadStatus is always written because it is a primitive. The other fields are left out
    // when null.
    jsonGenerator.k0("downloadStatus", object.getDownloadStatus());
    if (object.getFileId() != null) {
      jsonGenerator.l0("fileId", object.getFileId());
    }
    if (object.getSourceUri() != null) {
      jsonGenerator.t0("sourceUri", object.getSourceUri());
    }
    if (object.getTargetFile() != null) {
      jsonGenerator.t0("targetFile", object.getTargetFile());
    }
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
