/*
 * Reads and writes FileMetadata, whose only key is displayName. parse builds it through the
 * no-argument constructor and fills the public field directly.
 */
package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * displayName is skipped when null.
 */
public final class FileMetadata$$JsonObjectMapper extends JsonMapper<FileMetadata> {
  @Override
  public FileMetadata parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    FileMetadata instance = new FileMetadata();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != k3.i_2.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != k3.i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Any other key is ignored, and its value is skipped whole if it is an object or array.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FileMetadata instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("displayName".equals(fieldName)) {
      // A JSON null leaves displayName null.
      instance.displayName = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(FileMetadata object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDisplayName() != null) {
      jsonGenerator.writeStringField("displayName", object.getDisplayName());
    }
    // With writeStartAndEnd true, a FileMetadata with no display name serialises to an empty
    // object, {}.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
