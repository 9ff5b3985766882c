// Stand-in: DBFlow 4.x ModelSaver: writes one model with its adapter's statements.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Writes one model through its adapter: save, insert and update each run in a transaction on the
 * given wrapper, and insertRow writes the key the database returns back into the model. Unlike
 * DBFlow, whose ModelSaver reports each successful save, insert, update and delete to its change
 * listeners, this stub sends no change notification after a write.
 */
public class ModelSaver<T> {

    public static final int INSERT_FAILED = -1;

    private ModelAdapter<T> modelAdapter;

    public void setModelAdapter(ModelAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<T> getModelAdapter() {
        return modelAdapter;
    }

    /**
     * The existence check and the write run in one transaction, which holds the database connection for them: a
     * Java lock here would be taken in the other order by a save inside a caller's transaction and deadlock.
     */
    public boolean save(T model, DatabaseWrapper wrapper) {
        wrapper.beginTransaction();
        try {
            modelAdapter.saveForeignKeys(model, wrapper);
            boolean exists = modelAdapter.exists(model, wrapper);
            if (exists) {
                exists = updateRow(model, wrapper);
            }
            if (!exists) {
                exists = insertRow(model, wrapper) > INSERT_FAILED;
            }
            wrapper.setTransactionSuccessful();
            return exists;
        } finally {
            wrapper.endTransaction();
        }
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        wrapper.beginTransaction();
        try {
            modelAdapter.saveForeignKeys(model, wrapper);
            long id = insertRow(model, wrapper);
            wrapper.setTransactionSuccessful();
            return id;
        } finally {
            wrapper.endTransaction();
        }
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        wrapper.beginTransaction();
        try {
            modelAdapter.saveForeignKeys(model, wrapper);
            boolean updated = updateRow(model, wrapper);
            wrapper.setTransactionSuccessful();
            return updated;
        } finally {
            wrapper.endTransaction();
        }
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
