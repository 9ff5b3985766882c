/*
 * Maps a JobItem to and from JSON for LoganSquare. parse accepts one JSON object and feeds each
 * field to parseField. parseField reads strings and ids directly, sends quantities, prices, costs,
 * margin and discount figures through BigDecimalConverter, and turns discountType and type into
 * enums through PartEnumConverter and PartKindEnumConverter. serialize writes the keys in
 * alphabetical order. The three converters are static and created once for all calls.
 */
package com.briratro.work.data.model.invoice;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import k3.i_2;

import app.model.converters.BigDecimalConverter;
import app.model.converters.PartEnumConverter;
import app.model.converters.PartKindEnumConverter;

public final class JobItem$$JsonObjectMapper extends JsonMapper<JobItem> {
  /**
   * Handles Part.DiscountType for discountType, while the PartKindEnumConverter below handles
   * Part.PartType for type.
   */
  protected static final PartEnumConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_DISCOUNTTYPECONVERTER = new PartEnumConverter();

  protected static final PartKindEnumConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_PARTTYPECONVERTER = new PartKindEnumConverter();

  protected static final BigDecimalConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER = new BigDecimalConverter();

  @Override
  public JobItem parse(JsonParser jsonParser) throws IOException {
    JobItem instance = new JobItem();
    // Steps once when the parser has not yet been advanced.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for a non-object value, and InvoiceRequest$$JsonObjectMapper then adds that
    // null as a list entry.
    if (jsonParser.getCurrentToken() != i_2.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards nested content that parseField did not read, such as an unknown field whose value
      // is an object.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(JobItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("discountAmount".equals(fieldName)) {
      instance.setDiscountAmount(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("discountType".equals(fieldName)) {
      instance.setDiscountType(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_DISCOUNTTYPECONVERTER.parse(jsonParser));
    } else if ("discountValue".equals(fieldName)) {
      instance.setDiscountValue(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("id".equals(fieldName)) {
      // id and productId fall back to 0 when they are absent, null or not numeric.
      instance.setId(jsonParser.getValueAsLong());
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
      instance.setProductId(jsonParser.getValueAsLong());
    } else if ("quantity".equals(fieldName)) {
      instance.setQuantity(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("supplierCost".equals(fieldName)) {
      instance.setSupplierCost(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("taxName".equals(fieldName)) {
      instance.setTaxName(jsonParser.getValueAsString(null));
    } else if ("taxPercentage".equals(fieldName)) {
      // The VALUE_NULL check keeps a JSON null as a Java null instead of 0.0; for example,
      // "taxPercentage": null gives null and 7.5 gives 7.5.
      instance.setTaxPercentage((Double) (jsonParser.getCurrentToken() != i_2.VALUE_NULL ? jsonParser.getValueAsDouble() : null));
    } else if ("taxRateId".equals(fieldName)) {
      // Assigned straight to the field because setTaxRateId takes a primitive long and could not
      // store null; "taxRateId": 12 gives 12L, and null gives null.
      instance.taxRateId = (Long) (jsonParser.getCurrentToken() != i_2.VALUE_NULL ? jsonParser.getValueAsLong() : null);
    } else if ("type".equals(fieldName)) {
      instance.setType(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_PARTTYPECONVERTER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(JobItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Plain strings are left out when null, while converter-backed fields pass null handling to
    // their converter.
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getDiscountAmount(), "discountAmount", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_DISCOUNTTYPECONVERTER.serialize(object.getDiscountType(), "discountType", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getDiscountValue(), "discountValue", true, jsonGenerator);
    // id and productId are primitives and are always written, 0 included.
    jsonGenerator.writeNumberField("id", object.getId());
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getMarginPercentage(), "marginPercentage", true, jsonGenerator);
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPartNumber() != null) {
      jsonGenerator.writeStringField("partNumber", object.getPartNumber());
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getPriceWithDiscountAndTax(), "priceWithDiscountAndTax", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getPriceWithDiscountExTax(), "priceWithDiscountExTax", true, jsonGenerator);
    jsonGenerator.writeNumberField("productId", object.getProductId());
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getQuantity(), "quantity", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getSupplierCost(), "supplierCost", true, jsonGenerator);
    if (object.getTaxName() != null) {
      jsonGenerator.writeStringField("taxName", object.getTaxName());
    }
    // The boxed tax fields are omitted when null, so an item built without a tax rate carries no
    // taxName, taxPercentage or taxRateId keys.
    if (object.getTaxPercentage() != null) {
      jsonGenerator.writeNumberField("taxPercentage", object.getTaxPercentage().doubleValue());
    }
    if (object.getTaxRateId() != null) {
      jsonGenerator.writeNumberField("taxRateId", object.getTaxRateId().longValue());
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_PARTTYPECONVERTER.serialize(object.getType(), "type", true, jsonGenerator);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
