// Stand-in: DBFlow 4.x FlowCursor (a CursorWrapper with null-safe getters), with the obfuscated member names beside the real ones.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private boolean has(int index) {
        return index != -1 && !isNull(index);
    }

    public String getStringOrDefault(String columnName, String defValue) {
        int index = getColumnIndex(columnName);
        return has(index) ? getString(index) : defValue;
    }

    public String getStringOrDefault(String columnName) {
        return getStringOrDefault(columnName, null);
    }

    public int getIntOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return has(index) ? getInt(index) : 0;
    }

    public Integer getIntOrDefault(String columnName, Integer defValue) {
        int index = getColumnIndex(columnName);
        return has(index) ? Integer.valueOf(getInt(index)) : defValue;
    }

    public long getLongOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return has(index) ? getLong(index) : 0;
    }

    public Long getLongOrDefault(String columnName, Long defValue) {
        int index = getColumnIndex(columnName);
        return has(index) ? Long.valueOf(getLong(index)) : defValue;
    }

    public Double getDoubleOrDefault(String columnName, Double defValue) {
        int index = getColumnIndex(columnName);
        return has(index) ? Double.valueOf(getDouble(index)) : defValue;
    }

    public Integer getIntegerOrDefault(String columnName, Integer defValue) {
        return getIntOrDefault(columnName, defValue);
    }

    public Long getBoxedLongOrDefault(String columnName, Long defValue) {
        return getLongOrDefault(columnName, defValue);
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }

    public String k0(String columnName) {
        return getStringOrDefault(columnName);
    }

    public String l0(String columnName, String defValue) {
        return getStringOrDefault(columnName, defValue);
    }

    public int N(String columnName) {
        return getIntOrDefault(columnName);
    }

    public Integer d0(String columnName, Integer defValue) {
        return getIntOrDefault(columnName, defValue);
    }

    public long f0(String columnName) {
        return getLongOrDefault(columnName);
    }

    public Long h0(String columnName, Long defValue) {
        return getLongOrDefault(columnName, defValue);
    }

    public Double A(String columnName, Double defValue) {
        return getDoubleOrDefault(columnName, defValue);
    }

    public boolean v(int index) {
        return getBoolean(index);
    }
}
