// Stand-in: alias of com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver (DBFlow 4.x).
package saveable;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    protected boolean isAutoIncrementing() {
        return true;
    }
}
