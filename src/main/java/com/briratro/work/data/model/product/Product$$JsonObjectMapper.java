/*
 * Reads and writes Product objects as JSON with the LoganSquare streaming mapper API. parse walks
 * one JSON object and passes each key and value to parseField, which stores the matching field.
 * serialize writes the fields back in key order and omits null ones, except the fields handed to a
 * converter. Two shared static converters serve the BigDecimal price fields and the createdOn and
 * updatedOn dates. The flow matches AddProduct's mapper, with id, isActive, isDeleted and the two
 * timestamps added.
 */
package com.briratro.work.data.model.product;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import app.model.converters.BigDecimalConverter;
import app.model.converters.ISO8601Converter;

public final class Product$$JsonObjectMapper extends JsonMapper<Product> {
	/**
	 * Shared by every call, for createdOn and updatedOn in both directions.
	 */
	protected static final ISO8601Converter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER = new ISO8601Converter();
	protected static final BigDecimalConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER = new BigDecimalConverter();

  @Override
  public Product parse(JsonParser jsonParser) throws IOException {
    Product instance = new Product();
    // A fresh parser has no current token, so it is advanced to the first one; a parser already
    // inside a larger document stays where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as an array or a bare string, is skipped whole and gives null
    // instead of an empty Product.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, moves to its value and parses it. skipChildren then steps past any
    // nested object or array, so the next token is the following key. Keys not matched below are
    // dropped.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Product instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("applyTaxRate".equals(fieldName)) {
      instance.applyTaxRate = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("createdOn".equals(fieldName)) {
      // Dates are left entirely to the converter, including how a JSON null is handled.
      instance.createdOn = COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      // The VALUE_NULL check keeps JSON null as a null id. getValueAsInt alone would turn it into
      // 0.
      instance.id = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("isActive".equals(fieldName)) {
      // The booleans use the same null check, because without it JSON null reads as false, while 1
      // reads as true.
      instance.isActive = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("isDeleted".equals(fieldName)) {
      instance.isDeleted = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("isInCatalogue".equals(fieldName)) {
      instance.isInCatalogue = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("marginPercentage".equals(fieldName)) {
      instance.marginPercentage = COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser);
    } else if ("name".equals(fieldName)) {
      // With a null default, JSON null or a nested object stores null. Other scalars store their
      // text, so 5 becomes "5".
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
    } else if ("updatedOn".equals(fieldName)) {
      instance.updatedOn = COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(Product object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When this is false, only the fields are written, so a caller can place them inside an object
    // it opens and closes.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.applyTaxRate != null) {
      jsonGenerator.writeBooleanField("applyTaxRate", object.applyTaxRate);
    }
    // Converter fields are passed without a null check, so what a null createdOn, price or
    // updatedOn produces depends on the converter.
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.createdOn, "createdOn", true, jsonGenerator);
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    if (object.id != null) {
      jsonGenerator.writeNumberField("id", object.id);
    }
    if (object.isActive != null) {
      jsonGenerator.writeBooleanField("isActive", object.isActive);
    }
    if (object.isDeleted != null) {
      jsonGenerator.writeBooleanField("isDeleted", object.isDeleted);
    }
    if (object.isInCatalogue != null) {
      jsonGenerator.writeBooleanField("isInCatalogue", object.isInCatalogue);
    }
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
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.updatedOn, "updatedOn", true, jsonGenerator);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
