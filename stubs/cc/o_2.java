// Stand-in: alias of com.raizlabs.android.dbflow.sql.language.SQLOperator (DBFlow 4.x).
package cc;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;

public interface o_2 extends SQLOperator {
}
