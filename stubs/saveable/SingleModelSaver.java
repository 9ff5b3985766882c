// Stand-in: alias of com.raizlabs.android.dbflow.sql.saveable.ModelSaver (DBFlow 4.x).
package saveable;

public class SingleModelSaver<T> extends ModelSaver<T> {
}
