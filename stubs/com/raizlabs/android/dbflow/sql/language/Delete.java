// Stand-in: DBFlow 4.x Delete.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public <T> From<T> from(Class<T> table) {
        return new From<>("DELETE", table);
    }

    public <T> From<T> b(Class<T> table) {
        return from(table);
    }

    public static <T> void table(Class<T> table, SQLOperator... conditions) {
        new Delete().from(table).where(conditions).execute();
    }
}
