// Stand-in: alias of com.raizlabs.android.dbflow.sql.saveable.ModelSaver (DBFlow 4.x).
package gc;

import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;

public class c_2<T> extends ModelSaver<T> {
}
