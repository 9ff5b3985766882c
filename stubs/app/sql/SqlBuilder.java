// Stand-in: alias of com.raizlabs.android.dbflow.sql.QueryBuilder (DBFlow 4.x).
package app.sql;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class SqlBuilder extends QueryBuilder {
}
