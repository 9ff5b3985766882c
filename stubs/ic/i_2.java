// Stand-in: alias of com.raizlabs.android.dbflow.structure.database.DatabaseWrapper (DBFlow 4.x); the top of the wrapper aliases, so it declares the members.
package ic;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public interface i_2 {

    void execSQL(String query);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    int getVersion();

    DatabaseStatement compileStatement(String rawQuery);

    FlowCursor rawQuery(String query, String[] selectionArgs);
}
