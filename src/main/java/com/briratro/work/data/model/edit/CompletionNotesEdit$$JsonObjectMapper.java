/*
 * Reads and writes CompletionNotesEdit, a JSON object with the single key completionNotes, through
 * its setter and getter. parse walks the object's keys, keeps completionNotes and skips the rest.
 * serialize writes the note only when one is set.
 */
package com.briratro.work.data.model.edit;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Maps CompletionNotesEdit to and from JSON through its accessors.
 */
public final class CompletionNotesEdit$$JsonObjectMapper extends JsonMapper<CompletionNotesEdit> {
  @Override
  public CompletionNotesEdit parse(JsonParser jsonParser) throws IOException {
    CompletionNotesEdit instance = new CompletionNotesEdit();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, a JSON null included, gives null rather than an empty edit.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An unknown key's object or array value is skipped whole here, so the loop moves on to the
      // next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CompletionNotesEdit instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("completionNotes".equals(fieldName)) {
      // A JSON null note is stored as null through the setter.
      instance.setCompletionNotes(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(CompletionNotesEdit object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null note is left out, so reading it back keeps it null.
    if (object.getCompletionNotes() != null) {
      jsonGenerator.writeStringField("completionNotes", object.getCompletionNotes());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
