/*
 * Stores a list of elements as a JSON array string with LoganSquare and rebuilds it as the
 * concrete list class. Subclasses supply the element class, which drives serialize and parseList,
 * and the list class, which is created by its no-argument constructor and then filled with the
 * parsed elements. Any failure is logged and gives null.
 */
package com.briratro.work.data.record.converter;

import com.bluelinelabs.logansquare.LoganSquare;

import app.util2.Logger2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import yb.g_2;

public abstract class BaseListDBFlowConverter<T extends ArrayList<E>, E> extends g_2<String, T> {

    private static final String TAG = "BaseListDBFlowConverter";

    @Override
    public String getDBValue(T model) {
        try {
            return LoganSquare.serialize(model, getType());
        } catch (IOException e) {
            Logger2.exception(TAG, e);
            return null;
        }
    }

    @Override
    public T getModelValue(String data) {
        // Null data returns null before any parsing.
        if (data == null) {
            return null;
        }
        try {
            List<E> dataList = LoganSquare.parseList(data, getType());
            // This needs a no-argument constructor on the list class, and a failure here is caught
            // by the broad catch below along with parse errors.
            T result = getTypeList().newInstance();
            result.addAll(dataList);
            return result;
        } catch (Exception e) {
            Logger2.exception(TAG, e);
            return null;
        }
    }

    protected abstract Class<E> getType();

    protected abstract Class<T> getTypeList();
}
