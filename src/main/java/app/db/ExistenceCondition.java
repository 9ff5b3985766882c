/*
 * Renders a NOT EXISTS clause into an SqlBuilder, either over one subquery or over two subqueries
 * joined with UNION. The two setters rule each other out, because each one nulls the fields of the
 * other form, so appendTo and value see at most one form. With neither form set, appendTo adds
 * nothing and value returns null, yet isEmpty still reports false.
 */
package app.db;

import app.sql.Condition2;
import app.sql.SqlBuilder;
import app.sql.SqlQuery;

/**
 * A condition for the NOT EXISTS operator over a subquery or over the union of two subqueries.
 *
 * Each set method clears what the other set method has set before.
 */
public class ExistenceCondition implements Condition2 {

    SqlQuery subquery;
    SqlQuery unionLeft, unionRight;

    public ExistenceCondition setSubquery(SqlQuery subquery) {
        this.subquery = subquery;
        this.unionRight = null;
        this.unionLeft = null;
        return this;
    }

    public ExistenceCondition setUnion(SqlQuery left, SqlQuery right) {
        this.unionLeft = left;
        this.unionRight = right;
        this.subquery = null;
        return this;
    }

    @Override
    public void appendTo(SqlBuilder builder) {
        if (subquery != null) {
            builder.add("NOT EXISTS", "(" + subquery.toSql() + ")");
        } else if (unionLeft != null && unionRight != null) {
            // A union is written only when both sides are non-null; with just one side set,
            // nothing is added to the builder.
            builder.add("NOT EXISTS", String.format("(%s UNION %s)", unionLeft.toSql(), unionRight.toSql()));
        }
    }

    @Override
    public Object value() {
        // value returns the SqlQuery object itself for a single subquery, but a plain SQL string
        // for a union.
        if (subquery != null) {
            return subquery;
        } else if (unionLeft != null && unionRight != null) {
            return String.format("%s UNION %s", unionLeft.toSql(), unionRight.toSql());
        }

        return null;
    }

    @Override
    public Condition2 setAlias(String alias) {
        // Alias and column have no meaning for this condition, so setAlias, getAlias and getColumn
        // all throw IllegalAccessError.
        throw new IllegalAccessError("Method not valid for ExistenceCondition");
    }

    @Override
    public String getAlias() {
        throw new IllegalAccessError("Method not valid for ExistenceCondition");
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public String getColumn() {
        throw new IllegalAccessError("Method not valid for ExistenceCondition");
    }
}
