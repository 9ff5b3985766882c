/*
 * Stores a PartType as its toString() text and reads it back with valueOf. A null model throws
 * NullPointerException, and valueOf failures are not caught.
 */
package com.briratro.work.data.record.converter;

import com.briratro.work.data.model.details.Part;

import yb.g_2;

public class PartTypeDBFlowConverter extends g_2<String, Part.PartType> {

    @Override
    public String getDBValue(Part.PartType model) {
        return model.toString();
    }

    @Override
    public Part.PartType getModelValue(String data) {
        return Part.PartType.valueOf(data);
    }
}
