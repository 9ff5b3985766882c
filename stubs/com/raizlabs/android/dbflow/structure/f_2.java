// Stand-in: alias of com.raizlabs.android.dbflow.structure.ModelAdapter (DBFlow 4.x).
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.c_2;

public abstract class f_2<T> extends ModelAdapter<T> {

    public f_2(c_2 databaseDefinition) {
        super(databaseDefinition);
    }
}
