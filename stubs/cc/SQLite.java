// Stand-in: alias of com.raizlabs.android.dbflow.sql.language.SQLite (DBFlow 4.x).
package cc;

public class SQLite extends com.raizlabs.android.dbflow.sql.language.SQLite {
}
