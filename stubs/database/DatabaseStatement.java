// Stand-in: alias of com.raizlabs.android.dbflow.structure.database.DatabaseStatement (DBFlow 4.x).
package database;

public interface DatabaseStatement extends com.raizlabs.android.dbflow.structure.database.DatabaseStatement {
}
