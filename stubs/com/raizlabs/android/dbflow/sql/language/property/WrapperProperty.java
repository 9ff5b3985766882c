// Stand-in: DBFlow 4.x WrapperProperty: a column of a model type kept in the database as another type.
package com.raizlabs.android.dbflow.sql.language.property;

public class WrapperProperty<T, V> extends Property<V> {

    public WrapperProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
