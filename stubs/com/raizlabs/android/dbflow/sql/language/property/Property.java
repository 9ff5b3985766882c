// Stand-in: DBFlow 4.x Property (a table column that builds operators), with the obfuscated names d (eq),
// b (eq to another column) and g (in) beside the real ones.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.Collection;

import query.Named;

public class Property<T> implements IProperty {

    private final Class<?> table;
    private final String columnName;
    private final TypeConvertedProperty.TypeConverterGetter converterGetter;

    public Property(Class<?> table, String columnName) {
        this(table, columnName, null);
    }

    /**
     * @param converterGetter finds the converter for the values compared with this column, or null for none.
     */
    protected Property(Class<?> table, String columnName, TypeConvertedProperty.TypeConverterGetter converterGetter) {
        this.table = table;
        this.columnName = columnName;
        this.converterGetter = converterGetter;
    }

    public Class<?> getTable() {
        return table;
    }

    public String getColumnName() {
        return columnName;
    }

    /** The converter applied to the values compared with this column, or null. */
    protected TypeConverter getConverter() {
        return converterGetter != null ? converterGetter.getTypeConverter(table) : null;
    }

    protected Operator<T> op() {
        return new Operator<>(getQuery(), getConverter());
    }

    public Operator<T> eq(T value) {
        return op().eq(value);
    }

    public Operator<T> is(T value) {
        return op().is(value);
    }

    public Operator<T> notEq(T value) {
        return op().notEq(value);
    }

    public Operator<T> isNot(T value) {
        return op().isNot(value);
    }

    public Operator<T> greaterThan(T value) {
        return op().greaterThan(value);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return op().greaterThanOrEq(value);
    }

    public Operator<T> lessThan(T value) {
        return op().lessThan(value);
    }

    public Operator<T> lessThanOrEq(T value) {
        return op().lessThanOrEq(value);
    }

    public Operator<T> like(String value) {
        return op().like(value);
    }

    public Operator<T> in(Collection<T> values) {
        return op().in(values);
    }

    public Operator<T> notIn(Collection<T> values) {
        return op().notIn(values);
    }

    public Operator<T> isNull() {
        return op().isNull();
    }

    public Operator<T> isNotNull() {
        return op().isNotNull();
    }

    public Operator<T> eq(IProperty property) {
        return op().eqExpression(property.getQuery());
    }

    public Operator<T> equalTo(T value) {
        return eq(value);
    }

    public Operator<T> combine(IProperty property) {
        return eq(property);
    }

    public Operator<T> d(T value) {
        return eq(value);
    }

    /** is(value), or a comparison with another column when given one. */
    @SuppressWarnings("unchecked")
    public Operator<T> b(Object value) {
        if (value instanceof Named) {
            return op().eqExpression(QueryBuilder.quoteIfNeeded(((Named) value).getName()));
        } else if (value instanceof IProperty) {
            return eq((IProperty) value);
        }
        return is((T) value);
    }

    public Operator<T> g(Collection<T> values) {
        return in(values);
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
