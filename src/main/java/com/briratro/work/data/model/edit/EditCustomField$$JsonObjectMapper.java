/*
 * Converts EditCustomField to and from a JSON object with the keys id and value. parse walks the
 * keys and passes each to parseField. parseField stores id as a nullable Long and gives the nested
 * value object to the shared EditCustomFieldValue mapper. serialize writes id and value only when
 * they are non-null, so an empty instance becomes {}.
 */
package com.briratro.work.data.model.edit;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class EditCustomField$$JsonObjectMapper extends JsonMapper<EditCustomField> {
  /**
   * Resolved once and reused for every nested value object.
   */
  private static final JsonMapper<EditCustomFieldValue> COM_BRIRATRO_WORK_DATA_MODEL_EDIT_EDITCUSTOMFIELDVALUE__JSONOBJECTMAPPER = LoganSquare.mapperFor(EditCustomFieldValue.class);

  @Override 
  public EditCustomField parse(JsonParser jsonParser) throws IOException {
    EditCustomField instance = new EditCustomField();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, including JSON null, gives null. An array is skipped so the
    // caller can go on reading.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips any object or array left under an unrecognised key, so the next token read is a
      // field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override public void parseField(EditCustomField instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // JSON null becomes a null id, and a numeric value is boxed into a Long.
      instance.setId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getLongValue()));
    } else if ("value".equals(fieldName)) {
      // The nested mapper returns null for a value that is not an object, so value may end up
      // null.
      instance.setValue(COM_BRIRATRO_WORK_DATA_MODEL_EDIT_EDITCUSTOMFIELDVALUE__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override public void serialize(EditCustomField object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getId() != null) {
      jsonGenerator.writeNumberField("id", object.getId());
    }
    if (object.getValue() != null) {
      jsonGenerator.writeFieldName("value");
      // true makes the nested mapper open and close its own braces after the field name written
      // above.
      COM_BRIRATRO_WORK_DATA_MODEL_EDIT_EDITCUSTOMFIELDVALUE__JSONOBJECTMAPPER.serialize(object.getValue(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
