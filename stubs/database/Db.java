// Stand-in: alias of com.raizlabs.android.dbflow.sql.language.SQLite (DBFlow 4.x).
package database;

import com.raizlabs.android.dbflow.sql.language.SQLite;

public class Db extends SQLite {
}
