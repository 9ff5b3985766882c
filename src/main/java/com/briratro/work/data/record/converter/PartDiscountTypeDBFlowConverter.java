/*
 * Stores a DiscountType as its toString() text and reads it back with valueOf. A null model throws
 * NullPointerException, and valueOf failures are not caught.
 */
package com.briratro.work.data.record.converter;

import com.briratro.work.data.model.details.Part;

import yb.g_2;

public class PartDiscountTypeDBFlowConverter extends g_2<String, Part.DiscountType> {

    @Override
    public String getDBValue(Part.DiscountType model) {
        return model.toString();
    }

    @Override
    public Part.DiscountType getModelValue(String data) {
        return Part.DiscountType.valueOf(data);
    }
}
