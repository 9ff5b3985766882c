// Stand-in: alias of com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener (DBFlow 4.x).
package ic;

import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;

public interface f_2 extends DatabaseHelperListener {
}
