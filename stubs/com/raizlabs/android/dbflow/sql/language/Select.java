// Stand-in: DBFlow 4.x Select, with the obfuscated name d (from).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    private final String columns;

    public Select(IProperty... properties) {
        if (properties.length == 0) {
            columns = "*";
        } else {
            StringBuilder builder = new StringBuilder();
            for (IProperty property : properties) {
                builder.append(builder.length() > 0 ? "," : "").append(property.getQuery());
            }
            columns = builder.toString();
        }
    }

    private boolean distinct;

    public Select distinct() {
        distinct = true;
        return this;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>("SELECT " + (distinct ? "DISTINCT " : "") + columns, table);
    }

    public Select b() {
        return distinct();
    }

    public <T> From<T> d(Class<T> table) {
        return from(table);
    }
}
