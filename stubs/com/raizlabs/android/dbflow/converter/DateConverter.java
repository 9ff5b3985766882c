// Stand-in: DBFlow 4.x DateConverter (Date <-> epoch milliseconds).
package com.raizlabs.android.dbflow.converter;

import java.util.Date;

import yb.g_2;

public class DateConverter extends g_2<Long, Date> {

    @Override
    public Long getDBValue(Date model) {
        return model == null ? null : model.getTime();
    }

    @Override
    public Date getModelValue(Long data) {
        return data == null ? null : new Date(data);
    }
}
