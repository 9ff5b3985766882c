// Stand-in: DBFlow 4.x ModelSaver: writes one model with its adapter's statements.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class ModelSaver<T> {

    public static final int INSERT_FAILED = -1;

    private ModelAdapter<T> modelAdapter;

    public void setModelAdapter(ModelAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<T> getModelAdapter() {
        return modelAdapter;
    }

    // Not synchronized: each call compiles its own statement, and a lock here, taken by one thread while another
    // holds the database inside a transaction and waits for this lock, deadlocks the two.
    public boolean save(T model, DatabaseWrapper wrapper) {
        modelAdapter.saveForeignKeys(model, wrapper);
        boolean exists = modelAdapter.exists(model, wrapper);
        if (exists) {
            exists = updateRow(model, wrapper);
        }
        if (!exists) {
            exists = insertRow(model, wrapper) > INSERT_FAILED;
        }
        return exists;
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        modelAdapter.saveForeignKeys(model, wrapper);
        return insertRow(model, wrapper);
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        modelAdapter.saveForeignKeys(model, wrapper);
        return updateRow(model, wrapper);
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getDeleteStatementQuery());
        try {
            modelAdapter.bindToDeleteStatement((database.DatabaseStatement) statement, model);
            boolean success = statement.executeUpdateDelete() != 0;
            if (success) {
                modelAdapter.updateAutoIncrement(model, 0);
            }
            return success;
        } finally {
            statement.close();
        }
    }

    /** Whether a model without a key is inserted without it, for the database to assign (AutoIncrementModelSaver). */
    protected boolean isAutoIncrementing() {
        return false;
    }

    private boolean updateRow(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getUpdateStatementQuery());
        try {
            modelAdapter.bindToUpdateStatement((database.DatabaseStatement) statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    private long insertRow(T model, DatabaseWrapper wrapper) {
        boolean withId = false;
        if (isAutoIncrementing()) {
            Number id = modelAdapter.getAutoIncrementingId(model);
            withId = id != null && id.longValue() > 0;
        }
        String query = withId ? modelAdapter.getCompiledStatementQuery() : modelAdapter.getInsertStatementQuery();
        DatabaseStatement statement = wrapper.compileStatement(query);
        try {
            if (withId) {
                modelAdapter.bindToStatement((database.DatabaseStatement) statement, model);
            } else {
                modelAdapter.bindToInsertStatement((database.DatabaseStatement) statement, model, 0);
            }
            long id = statement.executeInsert();
            if (id > INSERT_FAILED) {
                modelAdapter.updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }
}
