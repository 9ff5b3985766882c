// Stand-in: DBFlow 4.x BooleanConverter (Boolean <-> 1/0).
package com.raizlabs.android.dbflow.converter;

import yb.g_2;

public class BooleanConverter extends g_2<Integer, Boolean> {

    @Override
    public Integer getDBValue(Boolean model) {
        return model == null ? null : model ? 1 : 0;
    }

    @Override
    public Boolean getModelValue(Integer data) {
        return data == null ? null : data == 1;
    }
}
