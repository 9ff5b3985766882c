// Stand-in: alias of com.raizlabs.android.dbflow.structure.database.DatabaseWrapper (DBFlow 4.x).
package ic;

public interface DatabaseWrapper extends i_2 {
}
