// Stand-in: DBFlow 4.x Operator (column, operation, value), with the obfuscated alias cc.o_2 as its type.
package com.raizlabs.android.dbflow.sql.language;

import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.Collection;
import java.util.Date;

import cc.o_2;

public class Operator<T> implements o_2 {

    private final String columnName;
    private final TypeConverter converter;
    private String operation = "";
    private Object value;
    private boolean hasValue;
    private boolean rawValue;

    /**
     * @param columnName the quoted column name.
     * @param converter  turns model values into database values, or null.
     */
    public Operator(String columnName, TypeConverter converter) {
        this.columnName = columnName;
        this.converter = converter;
    }

    public static <T> Operator<T> op(String columnName) {
        return new Operator<>(columnName, null);
    }

    public String columnName() {
        return columnName;
    }

    public String operation() {
        return operation;
    }

    public Object value() {
        return value;
    }

    protected Operator<T> assign(String operation, Object value) {
        this.operation = operation;
        this.value = value;
        this.hasValue = true;
        return this;
    }

    protected Operator<T> assignRaw(String operation, String sql) {
        this.rawValue = true;
        return assign(operation, sql);
    }

    public Operator<T> eq(T value) {
        // A null value turns into IS NULL here; DBFlow's eq keeps = and renders the value as NULL.
        return value == null ? isNull() : assign("=", value);
    }

    public Operator<T> is(T value) {
        return eq(value);
    }

    public Operator<T> notEq(T value) {
        return value == null ? isNotNull() : assign("!=", value);
    }

    public Operator<T> isNot(T value) {
        return notEq(value);
    }

    public Operator<T> greaterThan(T value) {
        return assign(">", value);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return assign(">=", value);
    }

    public Operator<T> lessThan(T value) {
        return assign("<", value);
    }

    public Operator<T> lessThanOrEq(T value) {
        return assign("<=", value);
    }

    public Operator<T> like(String value) {
        return assign(" LIKE ", value);
    }

    public Operator<T> in(Collection<T> values) {
        return assign(" IN ", values);
    }

    public Operator<T> notIn(Collection<T> values) {
        return assign(" NOT IN ", values);
    }

    public Operator<T> isNull() {
        this.operation = " IS NULL";
        this.hasValue = false;
        return this;
    }

    public Operator<T> isNotNull() {
        this.operation = " IS NOT NULL";
        this.hasValue = false;
        return this;
    }

    /** Compares the column with another column (or any other SQL expression). */
    public Operator<T> eqExpression(String sql) {
        return assignRaw("=", sql);
    }

    @Override
    public void appendConditionToQuery(QueryBuilder queryBuilder) {
        queryBuilder.append(columnName).append(operation);
        if (hasValue) {
            queryBuilder.append(rawValue ? String.valueOf(value) : toSql(value));
        }
    }

    @SuppressWarnings("unchecked")
    private String toSql(Object value) {
        if (value instanceof Collection) {
            StringBuilder builder = new StringBuilder("(");
            String separator = "";
            for (Object element : (Collection<Object>) value) {
                builder.append(separator).append(toSql(element));
                separator = ",";
            }
            return builder.append(")").toString();
        }
        if (converter != null && value != null) {
            value = converter.getDBValue(value);
        }
        return convertValueToString(value);
    }

    /** An SQL literal for a database value. */
    public static String convertValueToString(Object value) {
        if (value == null) {
            return "NULL";
        } else if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        } else if (value instanceof Number) {
            return value.toString();
        } else if (value instanceof Date) {
            return String.valueOf(((Date) value).getTime());
        } else if (value instanceof Enum) {
            return DatabaseUtils.sqlEscapeString(((Enum<?>) value).name());
        } else {
            return DatabaseUtils.sqlEscapeString(value.toString());
        }
    }

    @Override
    public String toString() {
        QueryBuilder builder = new QueryBuilder();
        appendConditionToQuery(builder);
        return builder.getQuery();
    }
}
