/*
 * Stores a DashboardFilter as its toString() text and reads it back with valueOf. A null model
 * throws NullPointerException, and valueOf failures are not caught.
 */
package com.briratro.work.data.record.converter;

import com.briratro.work.data.model.DashboardFilter;

import yb.g_2;

public class RangeFilterDBFlowConverter extends g_2<String, DashboardFilter> {
    @Override
    public String getDBValue(DashboardFilter model) {
        return model.toString();
    }

    @Override
    public DashboardFilter getModelValue(String data) {
        return DashboardFilter.valueOf(data);
    }
}
