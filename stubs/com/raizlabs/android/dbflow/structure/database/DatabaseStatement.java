// Stand-in: DBFlow 4.x DatabaseStatement, with the obfuscated member names (f, h, i, j, b, e) beside the real ones.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseStatement {

    long executeUpdateDelete();

    void execute();

    void close();

    long simpleQueryForLong();

    long executeInsert();

    void bindString(int index, String s);

    void bindNull(int index);

    void bindLong(int index, long aLong);

    void bindDouble(int index, double aDouble);

    default void bindStringOrNull(int index, String s) {
        if (s != null) {
            bindString(index, s);
        } else {
            bindNull(index);
        }
    }

    default void bindNumberOrNull(int index, Number number) {
        if (number != null) {
            bindLong(index, number.longValue());
        } else {
            bindNull(index);
        }
    }

    default void bindNullableLong(int index, Long aLong) {
        bindNumberOrNull(index, aLong);
    }

    default void bindDoubleOrNull(int index, Double aDouble) {
        if (aDouble != null) {
            bindDouble(index, aDouble);
        } else {
            bindNull(index);
        }
    }

    default void h(int index, String s) {
        bindStringOrNull(index, s);
    }

    default void f(int index, long aLong) {
        bindLong(index, aLong);
    }

    default void i(int index, Number number) {
        bindNumberOrNull(index, number);
    }

    default void j(int index) {
        bindNull(index);
    }

    default void b(int index, String s) {
        bindString(index, s);
    }

    default void e(int index, Double aDouble) {
        bindDoubleOrNull(index, aDouble);
    }
}
