/*
 * Converts CustomField to and from JSON through LoganSquare's streaming mapper API. parse walks
 * the keys of one object, and parseField fills seven of them. Each element of the options array
 * goes to the CustomFieldOption mapper, and the type value goes to the CustomFieldEnumConverter
 * instance. serialize writes the same keys in alphabetical order, leaves out null fields and drops
 * null elements from both lists.
 */
package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import app.model.converters.CustomFieldEnumConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CustomField$$JsonObjectMapper extends JsonMapper<CustomField> {
  protected static final CustomFieldEnumConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_CUSTOMFIELDTYPECONVERTER = new CustomFieldEnumConverter();
  /**
   * Looked up once when this class loads, then reused for every option element, both when parsing
   * and when writing.
   */
  private static final JsonMapper<CustomFieldOption> COM_BRIRATRO_WORK_DATA_MODEL_DETAILS_CUSTOMFIELDOPTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(CustomFieldOption.class);

  @Override
  public CustomField parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    CustomField instance = new CustomField();
    // Advances only a parser that has not been started; a parser a caller has already positioned
    // is used as it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object yields null after its contents are skipped.
    if (jsonParser.getCurrentToken() != k3.i_2.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != k3.i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After an array branch the parser already sits on that array's closing token. This skip
      // therefore only matters for unknown keys whose values are objects or arrays.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CustomField instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("canEdit".equals(fieldName)) {
      // A JSON null keeps canEdit null instead of turning it into false, and isValid treats a null
      // canEdit as invalid.
      instance.setCanEdit(jsonParser.getCurrentToken() != k3.i_2.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getCurrentToken() != k3.i_2.VALUE_NULL ? jsonParser.getValueAsLong() : null);
    } else if ("inputtedValue".equals(fieldName)) {
      instance.setInputtedValue(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("options".equals(fieldName)) {
      // Only an array value builds a list. A JSON null or any other value sets options to null,
      // not to an empty list.
      if (jsonParser.getCurrentToken() == k3.i_2.START_ARRAY) {
        ArrayList<CustomFieldOption> collection = new ArrayList<CustomFieldOption>();
        // Each nextToken lands on the start of the next element, and the loop stops at the array's
        // closing token, so [] gives an empty list.
        while (jsonParser.nextToken() != k3.i_2.END_ARRAY) {
          collection.add(COM_BRIRATRO_WORK_DATA_MODEL_DETAILS_CUSTOMFIELDOPTION__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setOptions(collection);
      } else {
        instance.setOptions(null);
      }
    } else if ("selectedValues".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == k3.i_2.START_ARRAY) {
        ArrayList<Long> collection = new ArrayList<Long>();
        while (jsonParser.nextToken() != k3.i_2.END_ARRAY) {
          // Null elements are kept as null entries, so [4, null, 6] becomes a list of three
          // elements.
          collection.add(jsonParser.getCurrentToken() == k3.i_2.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong()));
        }
        instance.setSelectedValues(collection);
      } else {
        instance.setSelectedValues(null);
      }
    } else if ("type".equals(fieldName)) {
      instance.setType(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_CUSTOMFIELDTYPECONVERTER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(CustomField object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCanEdit() != null) {
      jsonGenerator.writeBooleanField("canEdit", object.getCanEdit());
    }
    if (object.getId() != null) {
      jsonGenerator.writeNumberField("id", object.getId());
    }
    if (object.getInputtedValue() != null) {
      jsonGenerator.writeStringField("inputtedValue", object.getInputtedValue());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    List<CustomFieldOption> options = object.getOptions();
    if (options != null) {
      jsonGenerator.writeFieldName("options");
      jsonGenerator.writeStartArray();
      // Null options are skipped, so the written array can be shorter than the list.
      for (CustomFieldOption option : options) {
        if (option != null) {
          COM_BRIRATRO_WORK_DATA_MODEL_DETAILS_CUSTOMFIELDOPTION__JSONOBJECTMAPPER.serialize(option, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<Long> selectedValues = object.getSelectedValues();
    if (selectedValues != null) {
      jsonGenerator.writeFieldName("selectedValues");
      jsonGenerator.writeStartArray();
      // Null entries are dropped on output, so a list read from [4, null, 6] is written back as
      // [4,6].
      for (Long selectedValue : selectedValues) {
        if (selectedValue != null) {
          jsonGenerator.writeNumber(selectedValue);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // The converter receives the type even when it is null and decides whether the key is written.
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_CUSTOMFIELDTYPECONVERTER.serialize(object.getType(), "type", true, jsonGenerator);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
