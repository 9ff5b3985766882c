// Stand-in: alias of com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper (DBFlow 4.x).
package ic;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper;

public class k_2 extends FlowSQLiteOpenHelper {

    public k_2(c_2 databaseDefinition, f_2 listener) {
        super(databaseDefinition, listener);
    }
}
