/*
 * Stores a FieldType as its toString() text and reads it back with valueOf. A null model throws
 * NullPointerException, and nothing here catches a valueOf failure.
 */
package com.briratro.work.data.record.converter;

import com.briratro.work.data.model.details.CustomField;

import yb.g_2;

public class CustomFieldTypeDBFlowConverter extends g_2<String, CustomField.FieldType> {

    @Override
    public String getDBValue(CustomField.FieldType model) {
        return model.toString();
    }

    @Override
    public CustomField.FieldType getModelValue(String data) {
        return CustomField.FieldType.valueOf(data);
    }
}
