package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import app.model.converters.CustomFieldEnumConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps CustomField to and from JSON. Option objects go through the CustomFieldOption mapper, which
 * is fetched once from LoganSquare and kept static.
 */
public final class CustomField$$JsonObjectMapper extends JsonMapper<CustomField> {
  protected static final CustomFieldEnumConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_CUSTOMFIELDTYPECONVERTER = new CustomFieldEnumConverter();
  private static final JsonMapper<CustomFieldOption> COM_BRIRATRO_WORK_DATA_MODEL_DETAILS_CUSTOMFIELDOPTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(CustomFieldOption.class);

  @Override
  public CustomField parse(k3.g_2 jsonParser) throws IOException {
    CustomField instance = new CustomField();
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
  public void parseField(CustomField instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    if ("canEdit".equals(fieldName)) {
      // A JSON null keeps canEdit null, and isValid then fails.
      instance.setCanEdit(jsonParser.N() != k3.i_2.VALUE_NULL ? jsonParser.i0() : null);
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.N() != k3.i_2.VALUE_NULL ? jsonParser.o0() : null);
    } else if ("inputtedValue".equals(fieldName)) {
      instance.setInputtedValue(jsonParser.q0(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.q0(null));
    } else if ("options".equals(fieldName)) {
      // Any value other than an array, JSON null included, sets the list to null. An empty array
      // gives an empty list.
      if (jsonParser.N() == k3.i_2.START_ARRAY) {
        ArrayList<CustomFieldOption> collection = new ArrayList<CustomFieldOption>();
        while (jsonParser.s0() != k3.i_2.END_ARRAY) {
          collection.add(COM_BRIRATRO_WORK_DATA_MODEL_DETAILS_CUSTOMFIELDOPTION__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setOptions(collection);
      } else {
        instance.setOptions(null);
      }
    } else if ("selectedValues".equals(fieldName)) {
      if (jsonParser.N() == k3.i_2.START_ARRAY) {
        ArrayList<Long> collection = new ArrayList<Long>();
        while (jsonParser.s0() != k3.i_2.END_ARRAY) {
          // A JSON null element is kept as a null entry, not dropped.
          collection.add(jsonParser.N() == k3.i_2.VALUE_NULL ? null : Long.valueOf(jsonParser.o0()));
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
  public void serialize(CustomField object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    if (object.getCanEdit() != null) {
      jsonGenerator.A("canEdit", object.getCanEdit());
    }
    if (object.getId() != null) {
      jsonGenerator.l0("id", object.getId());
    }
    if (object.getInputtedValue() != null) {
      jsonGenerator.t0("inputtedValue", object.getInputtedValue());
    }
    if (object.getName() != null) {
      jsonGenerator.t0("name", object.getName());
    }
    List<CustomFieldOption> options = object.getOptions();
    if (options != null) {
      jsonGenerator.W("options");
      jsonGenerator.q0();
      for (CustomFieldOption option : options) {
        if (option != null) {
          COM_BRIRATRO_WORK_DATA_MODEL_DETAILS_CUSTOMFIELDOPTION__JSONOBJECTMAPPER.serialize(option, jsonGenerator, true);
        }
      }
      jsonGenerator.H();
    }
    List<Long> selectedValues = object.getSelectedValues();
    if (selectedValues != null) {
      jsonGenerator.W("selectedValues");
      jsonGenerator.q0();
      for (Long selectedValue : selectedValues) {
        if (selectedValue != null) {
          jsonGenerator.h0(selectedValue);
        }
      }
      jsonGenerator.H();
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_CUSTOMFIELDTYPECONVERTER.serialize(object.getType(), "type", true, jsonGenerator);
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
