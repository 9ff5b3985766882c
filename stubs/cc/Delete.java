// Stand-in: alias of com.raizlabs.android.dbflow.sql.language.Delete (DBFlow 4.x).
package cc;

public class Delete extends com.raizlabs.android.dbflow.sql.language.Delete {
}
