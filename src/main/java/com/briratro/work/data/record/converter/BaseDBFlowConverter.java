/*
 * Turns any model object into a JSON string with LoganSquare and parses it back, and subclasses
 * only supply the target class through getType. A failure to serialize or parse is logged and
 * gives null instead of throwing.
 */
package com.briratro.work.data.record.converter;

import com.bluelinelabs.logansquare.LoganSquare;

import app.util2.Logger2;

import java.io.IOException;

import yb.g_2;

public abstract class BaseDBFlowConverter<S, T> extends g_2<String, T> {

    private static final String TAG = "BaseDBFlowConverter";

    @Override
    public String getDBValue(T model) {
        try {
            return LoganSquare.serialize(model);
        } catch (IOException e) {
            Logger2.exception(TAG, e);
            return null;
        }
    }

    @Override
    public T getModelValue(String data) {
        try {
            // A null column value returns null without calling the parser.
            if (data != null) {
                return LoganSquare.parse(data, getType());
            }
        } catch (IOException e) {
            Logger2.exception(TAG, e);
        }
        return null;
    }

    /**
     * Needed only for parsing, since serialization works from the object's runtime class.
     */
    protected abstract Class<T> getType();
}
