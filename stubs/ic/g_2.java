// Stand-in: alias of com.raizlabs.android.dbflow.structure.database.DatabaseStatement (DBFlow 4.x).
package ic;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public interface g_2 extends DatabaseStatement {
}
