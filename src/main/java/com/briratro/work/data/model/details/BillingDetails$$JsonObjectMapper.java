package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.JsonMapper;

import app.model.converters.BigDecimalConverter;
import app.model.converters.ISO8601Converter;

import java.io.IOException;

/**
 * Maps BillingDetails to and from JSON. One static instance of each converter serves every call.
 */
public final class BillingDetails$$JsonObjectMapper extends JsonMapper<BillingDetails> {
  protected static final ISO8601Converter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER = new ISO8601Converter();
  protected static final BigDecimalConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER = new BigDecimalConverter();

  @Override
  public BillingDetails parse(k3.g_2 jsonParser) throws IOException {
    BillingDetails instance = new BillingDetails();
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
  public void parseField(BillingDetails instance, String fieldName, k3.g_2 jsonParser) throws IOException {
    // A key with no branch here sets nothing, so fields absent from the payload keep their
    // defaults.
    if ("accountTypeName".equals(fieldName)) {
      instance.setAccountTypeName(jsonParser.q0(null));
    } else if ("amountReceived".equals(fieldName)) {
      instance.setAmountReceived(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("dueDate".equals(fieldName)) {
      instance.setDueDate(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser));
    } else if ("invoiceDate".equals(fieldName)) {
      instance.setInvoiceDate(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser));
    } else if ("invoiceDescription".equals(fieldName)) {
      instance.setInvoiceDescription(jsonParser.q0(null));
    } else if ("invoiceId".equals(fieldName)) {
      // A JSON null leaves invoiceId null and no number is read.
      instance.setInvoiceId(jsonParser.N() != k3.i_2.VALUE_NULL ? jsonParser.o0() : null);
    } else if ("invoiceNumber".equals(fieldName)) {
      instance.setInvoiceNumber(jsonParser.q0(null));
    } else if ("isInvoiced".equals(fieldName)) {
      // Written straight to the primitive field, so no null check applies.
      instance.invoiced = jsonParser.i0();
    }
  }

  @Override
  public void serialize(BillingDetails object, k3.e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r0();
    }
    if (object.getAccountTypeName() != null) {
      jsonGenerator.t0("accountTypeName", object.getAccountTypeName());
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_BIGDECIMALCONVERTER.serialize(object.getAmountReceived(), "amountReceived", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.getDueDate(), "dueDate", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.getInvoiceDate(), "invoiceDate", true, jsonGenerator);
    if (object.getInvoiceDescription() != null) {
      jsonGenerator.t0("invoiceDescription", object.getInvoiceDescription());
    }
    if (object.getInvoiceId() != null) {
      jsonGenerator.l0("invoiceId", object.getInvoiceId());
    }
    if (object.getInvoiceNumber() != null) {
      jsonGenerator.t0("invoiceNumber", object.getInvoiceNumber());
    }
    // Always written, because a primitive cannot be null.
    jsonGenerator.A("isInvoiced", object.isInvoiced());
    if (writeStartAndEnd) {
      jsonGenerator.N();
    }
  }
}
