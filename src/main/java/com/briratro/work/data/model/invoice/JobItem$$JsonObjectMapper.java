package com.briratro.work.data.model.invoice;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import k3.e_2;
import k3.g_2;
import k3.i_2;

import app.model.converters.BigDecimalConverter;
import app.model.converters.PartEnumConverter;
import app.model.converters.PartKindEnumConverter;

/**
 * The three converters are static and shared by every parse and serialize call.
 */
public final class JobItem$$JsonObjectMapper extends JsonMapper<JobItem> {
  protected static final PartEnumConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_DISCOUNTTYPECONVERTER = new PartEnumConverter();

  protected static final PartKindEnumConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_PARTTYPECONVERTER = new PartKindEnumConverter();

  protected static final BigDecimalConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER = new BigDecimalConverter();

  @Override
  public JobItem parse(g_2 jsonParser) throws IOException {
    JobItem instance = new JobItem();
    if (jsonParser.N() == null) {
      jsonParser.s0();
    }
    // Input that is not a JSON object yields null. Inside a jobItems array that null is added to
    // the list.
    if (jsonParser.N() != i_2.START_OBJECT) {
      jsonParser.t0();
      return null;
    }
    // Unknown keys are skipped, and their fields keep their defaults.
    while (jsonParser.s0() != i_2.END_OBJECT) {
      String fieldName = jsonParser.H();
      jsonParser.s0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.t0();
    }
    return instance;
  }

  @Override
  public void parseField(JobItem instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.q0(null));
    } else if ("discountAmount".equals(fieldName)) {
      instance.setDiscountAmount(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("discountType".equals(fieldName)) {
      instance.setDiscountType(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_DISCOUNTTYPECONVERTER.parse(jsonParser));
    } else if ("discountValue".equals(fieldName)) {
      instance.setDiscountValue(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.o0());
    } else if ("marginPercentage".equals(fieldName)) {
      instance.setMarginPercentage(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.q0(null));
    } else if ("partNumber".equals(fieldName)) {
      instance.setPartNumber(jsonParser.q0(null));
    } else if ("priceWithDiscountAndTax".equals(fieldName)) {
      instance.setPriceWithDiscountAndTax(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("priceWithDiscountExTax".equals(fieldName)) {
      instance.setPriceWithDiscountExTax(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("productId".equals(fieldName)) {
      instance.setProductId(jsonParser.o0());
    } else if ("quantity".equals(fieldName)) {
      instance.setQuantity(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("supplierCost".equals(fieldName)) {
      instance.setSupplierCost(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("taxName".equals(fieldName)) {
      instance.setTaxName(jsonParser.q0(null));
    } else if ("taxPercentage".equals(fieldName)) {
      // JSON null gives a null Double rather than 0.0, which keeps "no tax rate" apart from a 0%
      // rate.
      instance.setTaxPercentage((Double) (jsonParser.N() != i_2.VALUE_NULL ? jsonParser.k0() : null));
    } else if ("taxRateId".equals(fieldName)) {
      // Assigned to the field, not through setTaxRateId, because that setter takes a primitive
      // long and unboxing null would throw.
      instance.taxRateId = (Long) (jsonParser.N() != i_2.VALUE_NULL ? jsonParser.o0() : null);
    } else if ("type".equals(fieldName)) {
      instance.setType(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_PARTTYPECONVERTER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(JobItem object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }

    // Null strings leave their key out. The same applies to name, partNumber and taxName.
    if (object.getDescription() != null) {
      jsonGenerator.t0("description", object.getDescription());
    }
    // BigDecimal and enum fields are always handed to their converter, null or not.
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getDiscountAmount(), "discountAmount", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_DISCOUNTTYPECONVERTER.serialize(object.getDiscountType(), "discountType", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getDiscountValue(), "discountValue", true, jsonGenerator);
    // id and productId are primitives and always written, 0 included.
    jsonGenerator.l0("id", object.getId());
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getMarginPercentage(), "marginPercentage", true, jsonGenerator);
    if (object.getName() != null) {
      jsonGenerator.t0("name", object.getName());
    }
    if (object.getPartNumber() != null) {
      jsonGenerator.t0("partNumber", object.getPartNumber());
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getPriceWithDiscountAndTax(), "priceWithDiscountAndTax", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getPriceWithDiscountExTax(), "priceWithDiscountExTax", true, jsonGenerator);
    jsonGenerator.l0("productId", object.getProductId());
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getQuantity(), "quantity", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getSupplierCost(), "supplierCost", true, jsonGenerator);
    if (object.getTaxName() != null) {
      jsonGenerator.t0("taxName", object.getTaxName());
    }
    // An item without a tax rate carries none of taxPercentage, taxRateId or taxName, because all
    // three are null-guarded.
    if (object.getTaxPercentage() != null) {
      jsonGenerator.i0("taxPercentage", object.getTaxPercentage().doubleValue());
    }
    if (object.getTaxRateId() != null) {
      jsonGenerator.l0("taxRateId", object.getTaxRateId().longValue());
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_PARTTYPECONVERTER.serialize(object.getType(), "type", true, jsonGenerator);
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
