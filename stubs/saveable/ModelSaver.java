// Stand-in: alias of com.raizlabs.android.dbflow.sql.saveable.ModelSaver (DBFlow 4.x).
package saveable;

public class ModelSaver<T> extends com.raizlabs.android.dbflow.sql.saveable.ModelSaver<T> {
}
