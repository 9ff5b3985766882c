// Stand-in: alias of com.raizlabs.android.dbflow.sql.language.SQLite (DBFlow 4.x).
package cc;

import com.raizlabs.android.dbflow.sql.language.SQLite;

public class p_2 extends SQLite {
}
