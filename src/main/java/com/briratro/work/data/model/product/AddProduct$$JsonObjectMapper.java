/*
 * Reads and writes AddProduct objects as JSON with the LoganSquare streaming mapper API. parse
 * walks one JSON object and hands each key and value to parseField, which stores the value in the
 * matching field. serialize writes the fields back and leaves out null ones. A single static
 * decimal converter serves the four BigDecimal fields on both paths.
 */
package com.briratro.work.data.model.product;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import app.model.converters.BigDecimalConverter;

public final class AddProduct$$JsonObjectMapper extends JsonMapper<AddProduct> {
	/**
	 * One instance is shared by every parse and serialize call.
	 */
	protected static final BigDecimalConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER = new BigDecimalConverter();

  @Override
  public AddProduct parse(JsonParser jsonParser) throws IOException {
    AddProduct instance = new AddProduct();
    // A fresh parser has no current token yet, so it is moved onto the first one; a parser already
    // inside a larger document is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as an array or a bare number, is skipped whole and yields null rather
    // than an empty AddProduct.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key and steps to its value. skipChildren then jumps over any nested object
    // or array, so the next token is the following key. Unknown keys are ignored.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddProduct instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("applyTaxRate".equals(fieldName)) {
      // The VALUE_NULL check keeps JSON null as null. getValueAsBoolean alone would give false for
      // it, and it reads 1 as true.
      instance.applyTaxRate = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("description".equals(fieldName)) {
      // A null default yields null for JSON null or a nested object. Other scalars become text, so
      // 42 is stored as "42".
      instance.description = jsonParser.getValueAsString(null);
    } else if ("isInCatalogue".equals(fieldName)) {
      instance.isInCatalogue = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("marginPercentage".equals(fieldName)) {
      instance.marginPercentage = COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("partNumber".equals(fieldName)) {
      instance.partNumber = jsonParser.getValueAsString(null);
    } else if ("priceExTax".equals(fieldName)) {
      instance.priceExTax = COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser);
    } else if ("priceIncTax".equals(fieldName)) {
      instance.priceIncTax = COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser);
    } else if ("supplierCost".equals(fieldName)) {
      instance.supplierCost = COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser);
    } else if ("taxRateId".equals(fieldName)) {
      instance.taxRateId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    }
  }

  @Override
  public void serialize(AddProduct object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it opens and closes itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.applyTaxRate != null) {
      jsonGenerator.writeBooleanField("applyTaxRate", object.applyTaxRate);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    if (object.isInCatalogue != null) {
      jsonGenerator.writeBooleanField("isInCatalogue", object.isInCatalogue);
    }
    // Decimals reach the converter without a null check, so the output for a null value depends on
    // the converter.
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.marginPercentage, "marginPercentage", true, jsonGenerator);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.partNumber != null) {
      jsonGenerator.writeStringField("partNumber", object.partNumber);
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.priceExTax, "priceExTax", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.priceIncTax, "priceIncTax", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.supplierCost, "supplierCost", true, jsonGenerator);
    if (object.taxRateId != null) {
      jsonGenerator.writeNumberField("taxRateId", object.taxRateId);
    }
    if (object.type != null) {
      jsonGenerator.writeNumberField("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
