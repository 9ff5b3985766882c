// Stand-in: alias of com.raizlabs.android.dbflow.structure.database.FlowCursor (DBFlow 4.x).
package ic;

import android.database.Cursor;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public class j_2 extends FlowCursor {

    public j_2(Cursor cursor) {
        super(cursor);
    }
}
