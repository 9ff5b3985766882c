// Stand-in: DBFlow 4.x Where (with From, which extends it): the conditions, grouping, order and limit of a SELECT or
// DELETE, and the calls that run it. Obfuscated names: y (where), v (and), A/x (orderBy), x/1 (groupBy),
// t (queryList), u (querySingle), e (count), j (hasData), g (execute).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

import ic.i_2;

public class Where<T> implements Query {

    private final String statement;
    private final Class<T> table;
    private final OperatorGroup operatorGroup = OperatorGroup.nonGroupingClause();
    private final List<String> groupBy = new ArrayList<>();
    private final List<String> orderBy = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    /**
     * @param statement the start of the statement, as "SELECT *" or "DELETE".
     */
    Where(String statement, Class<T> table) {
        this.statement = statement;
        this.table = table;
    }

    public Class<T> getTable() {
        return table;
    }

    public Where<T> where(SQLOperator... conditions) {
        operatorGroup.andAll(conditions);
        return this;
    }

    public Where<T> and(SQLOperator condition) {
        operatorGroup.and(condition);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        operatorGroup.or(condition);
        return this;
    }

    public Where<T> groupBy(IProperty... properties) {
        for (IProperty property : properties) {
            groupBy.add(property.getQuery());
        }
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return orderBy(property.getQuery(), ascending);
    }

    private Where<T> orderBy(String column, boolean ascending) {
        orderBy.add(column + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> limit(int count) {
        this.limit = count;
        return this;
    }

    public Where<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    private String getQuery(String start, boolean withLimit) {
        QueryBuilder builder = new QueryBuilder(start).append(" FROM ").append(FlowManager.getTableName(table));
        if (operatorGroup.size() > 0) {
            builder.append(" WHERE ").append(operatorGroup.getQuery());
        }
        if (!groupBy.isEmpty()) {
            builder.append(" GROUP BY ").append(String.join(",", groupBy));
        }
        if (!orderBy.isEmpty()) {
            builder.append(" ORDER BY ").append(String.join(",", orderBy));
        }
        if (withLimit && limit > -1) {
            builder.append(" LIMIT ").append(limit);
        }
        if (withLimit && offset > -1) {
            builder.append(" OFFSET ").append(offset);
        }
        return builder.getQuery();
    }

    @Override
    public String getQuery() {
        return getQuery(statement, true);
    }

    private i_2 database() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    public List<T> queryList() {
        return queryList(database());
    }

    public List<T> queryList(i_2 wrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        FlowCursor cursor = wrapper.rawQuery(getQuery(), null);
        try {
            while (cursor.moveToNext()) {
                models.add(adapter.loadFromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    public T querySingle() {
        return querySingle(database());
    }

    public T querySingle(i_2 wrapper) {
        // The previous limit comes back afterwards; DBFlow's querySingle sets the limit to 1 and
        // leaves it there.
        int previous = limit;
        limit = 1;
        try {
            List<T> models = queryList(wrapper);
            return models.isEmpty() ? null : models.get(0);
        } finally {
            limit = previous;
        }
    }

    public long count() {
        return count(database());
    }

    public long count(i_2 wrapper) {
        FlowCursor cursor = wrapper.rawQuery(getQuery("SELECT COUNT(*)", false), null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public boolean hasData() {
        return hasData(database());
    }

    public boolean hasData(i_2 wrapper) {
        return count(wrapper) > 0;
    }

    public void execute() {
        execute(database());
    }

    public void execute(i_2 wrapper) {
        wrapper.execSQL(getQuery());
    }

    /** Runs the statement off the calling thread. */
    public void async() {
        // Runs at once on a bare thread and returns nothing; DBFlow's async returns an AsyncQuery
        // that runs on the database's transaction queue only when its own execute is called.
        new Thread(this::execute).start();
    }

    public Where<T> y(SQLOperator... conditions) {
        return where(conditions);
    }

    public Where<T> v(SQLOperator condition) {
        return and(condition);
    }

    public Where<T> A(IProperty property, boolean ascending) {
        return orderBy(property, ascending);
    }

    public Where<T> x(IProperty property, boolean ascending) {
        return orderBy(property, ascending);
    }

    public Where<T> x(IProperty property) {
        return groupBy(property);
    }

    public List<T> t() {
        return queryList();
    }

    public T u() {
        return querySingle();
    }

    public long e() {
        return count();
    }

    public boolean j(i_2 wrapper) {
        return hasData(wrapper);
    }

    public void g() {
        execute();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
