// Stand-in: alias of com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver (DBFlow 4.x).
package gc;

public class a_2<T> extends c_2<T> {

    @Override
    protected boolean isAutoIncrementing() {
        return true;
    }
}
