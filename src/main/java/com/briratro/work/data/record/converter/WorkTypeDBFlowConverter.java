/*
 * Stores a WorkType as its toString() text and reads it back with valueOf. A null model throws
 * NullPointerException, and valueOf failures are not caught.
 */
package com.briratro.work.data.record.converter;

import com.briratro.work.data.model.WorkType;

import yb.g_2;

public class WorkTypeDBFlowConverter extends g_2<String, WorkType> {

    @Override
    public String getDBValue(WorkType model) {
        return model.toString();
    }

    @Override
    public WorkType getModelValue(String data) {
        return WorkType.valueOf(data);
    }
}
