// Stand-in: DBFlow 4.x QueryBuilder, with the obfuscated static n (quoteIfNeeded) beside the real names.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    private static final char QUOTE = '`';

    protected final StringBuilder query = new StringBuilder();

    public QueryBuilder() {
    }

    public QueryBuilder(Object object) {
        append(object);
    }

    public QueryBuilder append(Object object) {
        query.append(object);
        return this;
    }

    public QueryBuilder appendSpace() {
        return append(" ");
    }

    public QueryBuilder appendQualifier(String name, String value) {
        if (value != null && value.length() > 0) {
            if (name != null) {
                append(name);
            }
            appendSpace().append(value).appendSpace();
        }
        return this;
    }

    public QueryBuilder add(String name, String value) {
        return appendQualifier(name, value);
    }

    public String getQuery() {
        return query.toString();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    public static String quote(String name) {
        return QUOTE + name.replace(".", "`.`") + QUOTE;
    }

    public static boolean isQuoted(String name) {
        return name.length() > 1 && name.charAt(0) == QUOTE && name.charAt(name.length() - 1) == QUOTE;
    }

    public static String quoteIfNeeded(String name) {
        if (name != null && !isQuoted(name)) {
            return quote(name);
        }
        return name;
    }

    public static String stripQuotes(String name) {
        if (name != null && isQuoted(name)) {
            // Removes only the outer backticks, so `a`.`b` gives a`.`b; DBFlow strips every
            // backtick and gives a.b.
            return name.substring(1, name.length() - 1);
        }
        return name;
    }

    public static String quoteName(String name) {
        return quoteIfNeeded(name);
    }

    public static String n(String name) {
        return quoteIfNeeded(name);
    }
}
