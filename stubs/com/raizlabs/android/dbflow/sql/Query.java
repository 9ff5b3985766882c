// Stand-in: DBFlow 4.x Query (a statement that renders its SQL).
package com.raizlabs.android.dbflow.sql;

public interface Query extends app.sql.SqlQuery {

    String getQuery();

    @Override
    default String toSql() {
        return getQuery();
    }
}
