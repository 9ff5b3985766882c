// Stand-in: alias of com.raizlabs.android.dbflow.sql.Query (DBFlow 4.x), which extends it.
package app.sql;

public interface SqlQuery {

    String toSql();
}
