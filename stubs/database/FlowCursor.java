// Stand-in: alias of com.raizlabs.android.dbflow.structure.database.FlowCursor (DBFlow 4.x).
package database;

import android.database.Cursor;

public class FlowCursor extends ic.j_2 {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }
}
