// Stand-in: alias of com.raizlabs.android.dbflow.structure.database.DatabaseWrapper (DBFlow 4.x).
package persistence;

public interface DatabaseWrapper extends database.DatabaseWrapper {
}
