// Stand-in: alias of com.raizlabs.android.dbflow.sql.saveable.ModelSaver (DBFlow 4.x).
package saver;

public class ModelSaver<T> extends com.raizlabs.android.dbflow.sql.saveable.ModelSaver<T> {
}
