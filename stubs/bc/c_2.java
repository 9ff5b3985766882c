// Stand-in: alias of com.raizlabs.android.dbflow.sql.QueryBuilder (DBFlow 4.x).
package bc;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class c_2 extends QueryBuilder {
}
