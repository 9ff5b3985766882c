// Stand-in: DBFlow 4.x AutoIncrementModelSaver: inserts without the key unless the model has one, then writes the new key back.
package com.raizlabs.android.dbflow.sql.saveable;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    protected boolean isAutoIncrementing() {
        return true;
    }
}
