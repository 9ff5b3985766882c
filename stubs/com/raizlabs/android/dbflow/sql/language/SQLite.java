// Stand-in: DBFlow 4.x SQLite (entry to the query builders), with the obfuscated names c (select),
// d (selectCountOf), a and b (delete).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {

    public static Select select(IProperty... properties) {
        return new Select(properties);
    }

    public static Select selectCountOf(IProperty... properties) {
        return new Select(Method.count(properties));
    }

    public static Select selectCount(IProperty... properties) {
        return selectCountOf(properties);
    }

    public static Delete delete() {
        return new Delete();
    }

    public static <T> From<T> delete(Class<T> table) {
        return delete().from(table);
    }

    public static Select c(IProperty... properties) {
        return select(properties);
    }

    public static Select d(IProperty... properties) {
        return selectCountOf(properties);
    }

    public static Delete a() {
        return delete();
    }

    public static <T> From<T> b(Class<T> table) {
        return delete(table);
    }
}
