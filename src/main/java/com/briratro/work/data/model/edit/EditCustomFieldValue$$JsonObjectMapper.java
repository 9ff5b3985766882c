/*
 * Converts EditCustomFieldValue to and from a JSON object with an optional string inputtedValue
 * and an optional array of numbers selectedValues. parse walks the keys and passes each to
 * parseField, which builds the list element by element. serialize writes each key only when its
 * field is non-null.
 */
package com.briratro.work.data.model.edit;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class EditCustomFieldValue$$JsonObjectMapper extends JsonMapper<EditCustomFieldValue> {


  @Override 
  public EditCustomFieldValue parse(JsonParser jsonParser) throws IOException {
    EditCustomFieldValue instance = new EditCustomFieldValue();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object gives null. An array is skipped so the caller's parser stays
    // aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a selectedValues array the parser sits on END_ARRAY, so this does nothing. It only
      // matters for unknown keys holding objects or arrays.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override public void parseField(EditCustomFieldValue instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("inputtedValue".equals(fieldName)) {
      // getValueAsString(null) returns the text of a scalar value and null for JSON null, an
      // object or an array.
      instance.setInputtedValue(jsonParser.getValueAsString(null));
    } else if ("selectedValues".equals(fieldName)) {
      // Any value that is not an array, including JSON null, clears the list to null. If an object
      // was given, the skipChildren in parse steps over it.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection1 = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Null elements are kept, so [3, null, 7] becomes a list of three entries with null in
          // the middle.
          Long collection1Item = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getLongValue());
          collection1.add(collection1Item);
        }
        instance.setSelectedValues(collection1);
      } else {
        instance.setSelectedValues(null);
      }
    }
  }

  @Override public void serialize(EditCustomFieldValue object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getInputtedValue() != null) {
      jsonGenerator.writeStringField("inputtedValue", object.getInputtedValue());
    }
    // The list is read once and then walked, so a list of size 0 still writes an empty array.
    List<Long> lslectedValuesList = object.getSelectedValues();
    if (lslectedValuesList != null) {
      jsonGenerator.writeFieldName("selectedValues");
      jsonGenerator.writeStartArray();
      for (Long lslectedValuesListItem : lslectedValuesList) {
        // Null entries are dropped on output, so [3, null, 7] is written as [3,7] and a round trip
        // can shorten the list.
        if (lslectedValuesListItem != null) {
          jsonGenerator.writeNumber(lslectedValuesListItem);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
