// Stand-in: alias of com.raizlabs.android.dbflow.structure.BaseModel (DBFlow 4.x). BaseModel extends this class, so
// every model fits both names; the members live here.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

import ic.i_2;

public class b_2 {

    private transient ModelAdapter modelAdapter;

    @SuppressWarnings("unchecked")
    public ModelAdapter<b_2> getModelAdapter() {
        if (modelAdapter == null) {
            modelAdapter = FlowManager.getModelAdapter(getClass());
        }
        return modelAdapter;
    }

    public boolean save() {
        return getModelAdapter().save(this);
    }

    public boolean save(i_2 wrapper) {
        return getModelAdapter().save(this, ModelAdapter.wrapper(wrapper));
    }

    public boolean delete() {
        return getModelAdapter().delete(this);
    }

    public boolean delete(i_2 wrapper) {
        return getModelAdapter().delete(this, ModelAdapter.wrapper(wrapper));
    }

    public boolean update() {
        return getModelAdapter().update(this);
    }

    public boolean update(i_2 wrapper) {
        return getModelAdapter().update(this, ModelAdapter.wrapper(wrapper));
    }

    public long insert() {
        return getModelAdapter().insert(this);
    }

    public long insert(i_2 wrapper) {
        return getModelAdapter().insert(this, ModelAdapter.wrapper(wrapper));
    }

    public boolean exists() {
        return getModelAdapter().exists(this);
    }

    public boolean exists(i_2 wrapper) {
        return getModelAdapter().exists(this, ModelAdapter.wrapper(wrapper));
    }
}
