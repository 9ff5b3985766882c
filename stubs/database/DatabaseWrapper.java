// Stand-in: alias of com.raizlabs.android.dbflow.structure.database.DatabaseWrapper (DBFlow 4.x).
package database;

public interface DatabaseWrapper extends ic.i_2 {
}
