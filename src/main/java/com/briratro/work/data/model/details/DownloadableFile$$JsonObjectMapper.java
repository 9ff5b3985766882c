/*
 * Reads and writes DownloadableFile JSON with the four keys downloadStatus, fileId, sourceUri and
 * targetFile. parse loops over the fields of one object and passes each to parseField, and any
 * nested value left unread is skipped. parse returns null when the input is not an object.
 * serialize always writes the status and omits null reference fields.
 */
package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class DownloadableFile$$JsonObjectMapper extends JsonMapper<DownloadableFile> {
  @Override
  public DownloadableFile parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    DownloadableFile instance = new DownloadableFile();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, JSON null included, produces null rather than a default instance.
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
  public void parseField(DownloadableFile instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("downloadStatus".equals(fieldName)) {
      // getValueAsInt turns a JSON null into 0, which overwrites the constructor's default of 1.
      // When the key is absent, the 1 stays because parse fills a fresh instance.
      instance.setDownloadStatus(jsonParser.getValueAsInt());
    } else if ("fileId".equals(fieldName)) {
      // fileId is a Long, so a JSON null is kept as null instead of being read as 0.
      instance.setFileId(jsonParser.getCurrentToken() != k3.i_2.VALUE_NULL ? jsonParser.getValueAsLong() : null);
    } else if ("sourceUri".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null, which leaves the field unset.
      instance.setSourceUri(jsonParser.getValueAsString(null));
    } else if ("targetFile".equals(fieldName)) {
      instance.setTargetFile(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(DownloadableFile object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // downloadStatus is a primitive, so it is written every time, while the three reference fields
    // are dropped when null. An instance with only the default status serializes to
    // {"downloadStatus":1}.
    jsonGenerator.writeNumberField("downloadStatus", object.getDownloadStatus());
    if (object.getFileId() != null) {
      jsonGenerator.writeNumberField("fileId", object.getFileId());
    }
    if (object.getSourceUri() != null) {
      jsonGenerator.writeStringField("sourceUri", object.getSourceUri());
    }
    if (object.getTargetFile() != null) {
      jsonGenerator.writeStringField("targetFile", object.getTargetFile());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
