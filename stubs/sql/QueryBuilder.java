// Stand-in: alias of com.raizlabs.android.dbflow.sql.QueryBuilder (DBFlow 4.x).
package sql;

public class QueryBuilder extends com.raizlabs.android.dbflow.sql.QueryBuilder {
}
