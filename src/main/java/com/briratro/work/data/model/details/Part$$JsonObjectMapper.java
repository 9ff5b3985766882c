/*
 * Converts Part objects to and from JSON in the LoganSquare JsonMapper form, using streaming
 * Jackson parser and generator calls. parse checks that the input begins an object, then walks it
 * field by field. It hands each name and value to parseField, which matches the name and stores
 * the value through the Part setters. Decimal amounts and the two enums go through shared static
 * converters, while strings and integer ids are read directly. serialize writes the same fields
 * back in the same alphabetical order.
 */
package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;

import app.model.converters.BigDecimalConverter;
import app.model.converters.PartEnumConverter;
import app.model.converters.PartKindEnumConverter;

import java.io.IOException;

public final class Part$$JsonObjectMapper extends JsonMapper<Part> {
  /**
   * Converter instances are static and shared by every call, so they must keep no per-call state.
   */
  protected static final PartEnumConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_DISCOUNTTYPECONVERTER = new PartEnumConverter();

  protected static final PartKindEnumConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_PARTTYPECONVERTER = new PartKindEnumConverter();

  /**
   * Shared by all seven decimal fields, both when parsing and when writing.
   */
  protected static final BigDecimalConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER = new BigDecimalConverter();

  @Override
  public Part parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    Part instance = new Part();
    // A parser that has read nothing yet has no current token, so it is advanced once. A parser
    // already positioned on a nested object is used where it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than START_OBJECT, such as a JSON null or an array, is skipped whole and
    // yields null rather than an empty Part.
    if (jsonParser.getCurrentToken() != k3.i_2.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != k3.i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, which is where parseField expects the parser to
      // be.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField ignored a field whose value is an object or array, this skips the nested
      // tokens so the next step lands on a field name. For scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Part instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    // Field names that match no branch fall through, so unknown fields are dropped.
    if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("discountAmount".equals(fieldName)) {
      instance.setDiscountAmount(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("discountType".equals(fieldName)) {
      instance.setDiscountType(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_DISCOUNTTYPECONVERTER.parse(jsonParser));
    } else if ("discountValue".equals(fieldName)) {
      instance.setDiscountValue(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("id".equals(fieldName)) {
      // The VALUE_NULL test keeps a JSON null as a null Integer, since getValueAsInt would give 0.
      // For example, "id": null sets null and "id": 42 sets 42.
      instance.setId(jsonParser.getCurrentToken() != k3.i_2.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("marginPercentage".equals(fieldName)) {
      instance.setMarginPercentage(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("partNumber".equals(fieldName)) {
      instance.setPartNumber(jsonParser.getValueAsString(null));
    } else if ("priceWithDiscountAndTax".equals(fieldName)) {
      instance.setPriceWithDiscountAndTax(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("priceWithDiscountExTax".equals(fieldName)) {
      instance.setPriceWithDiscountExTax(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("productId".equals(fieldName)) {
      instance.setProductId(jsonParser.getCurrentToken() != k3.i_2.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("quantity".equals(fieldName)) {
      instance.setQuantity(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("supplierCost".equals(fieldName)) {
      instance.setSupplierCost(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("taxRateId".equals(fieldName)) {
      instance.setTaxRateId(jsonParser.getCurrentToken() != k3.i_2.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("type".equals(fieldName)) {
      instance.setType(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_PARTTYPECONVERTER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(Part object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when the caller has already opened the enclosing object, so these
    // fields can be written inline.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Strings and integer ids are written only when non-null, so a missing value is left out of
    // the output. Converter fields always pass their value on to the converter.
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getDiscountAmount(), "discountAmount", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_DISCOUNTTYPECONVERTER.serialize(object.getDiscountType(), "discountType", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getDiscountValue(), "discountValue", true, jsonGenerator);
    if (object.getId() != null) {
      jsonGenerator.writeNumberField("id", object.getId());
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getMarginPercentage(), "marginPercentage", true, jsonGenerator);
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPartNumber() != null) {
      jsonGenerator.writeStringField("partNumber", object.getPartNumber());
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getPriceWithDiscountAndTax(), "priceWithDiscountAndTax", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getPriceWithDiscountExTax(), "priceWithDiscountExTax", true, jsonGenerator);
    if (object.getProductId() != null) {
      jsonGenerator.writeNumberField("productId", object.getProductId());
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getQuantity(), "quantity", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getSupplierCost(), "supplierCost", true, jsonGenerator);
    if (object.getTaxRateId() != null) {
      jsonGenerator.writeNumberField("taxRateId", object.getTaxRateId());
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_PARTTYPECONVERTER.serialize(object.getType(), "type", true, jsonGenerator);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
