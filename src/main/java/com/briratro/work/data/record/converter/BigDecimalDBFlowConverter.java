/*
 * Stores BigDecimal values as text by passing both directions to one static BigDecimalConverter
 * shared by every instance of this class.
 */
package com.briratro.work.data.record.converter;

import java.math.BigDecimal;

import yb.g_2;

import app.model.converters.BigDecimalConverter;

public class BigDecimalDBFlowConverter extends g_2<String, BigDecimal> {

    private static final BigDecimalConverter loganConverter = new BigDecimalConverter();

    @Override
    public String getDBValue(BigDecimal model) {
        return loganConverter.convertToString(model);
    }

    @Override
    public BigDecimal getModelValue(String data) {
        return loganConverter.getFromString(data);
    }
}
