// Stand-in: DBFlow 4.x ModelAdapter. The generated adapters override each statement, cursor and wrapper method
// under one of the library's type names (real or alias); each overload here hands on to the next one, from the
// most specific alias to the real type, so the engine reaches whichever one an adapter overrides.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Collection;

import ic.g_2;
import ic.i_2;
import ic.j_2;

public abstract class ModelAdapter<T> {

    private final c_2 databaseDefinition;
    private ModelSaver<T> modelSaver;

    public ModelAdapter(c_2 databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public c_2 getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract T newInstance();

    public abstract String getCreationQuery();

    public abstract String getCompiledStatementQuery();

    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    /** The property of a column (a library or app property type, as the adapter declares it). */
    public abstract Object getProperty(String columnName);

    public abstract Object[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public void bindToContentValues(ContentValues values, T model) {
        bindToInsertValues(values, model);
    }

    // The engine's entry types: the most specific name of each library type.
    static database.DatabaseStatement statement(DatabaseStatement statement) {
        return (database.DatabaseStatement) statement;
    }

    static DatabaseWrapper wrapper(i_2 wrapper) {
        return (DatabaseWrapper) wrapper;
    }

    // Statements.

    public void bindToInsertStatement(database.DatabaseStatement statement, T model, int start) {
        bindToInsertStatement((g_2) statement, model, start);
    }

    public void bindToInsertStatement(g_2 statement, T model, int start) {
        bindToInsertStatement((DatabaseStatement) statement, model, start);
    }

    public void bindToInsertStatement(DatabaseStatement statement, T model, int start) {
        // An adapter that overrides none of the overloads above ends here and fails at run time
        // with UnsupportedOperationException. In DBFlow the insert, update and delete binding
        // methods and loadFromCursor(cursor, model) are abstract, so an adapter missing one does
        // not compile. The other throwing binding and loading methods below behave the same way in
        // this stub.
        throw new UnsupportedOperationException(getClass().getName() + " binds no insert statement");
    }

    public final void bindToInsertStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement(statement), model, 0);
    }

    public void bindToStatement(database.DatabaseStatement statement, T model) {
        bindToStatement((g_2) statement, model);
    }

    public void bindToStatement(g_2 statement, T model) {
        bindToStatement((DatabaseStatement) statement, model);
    }

    public void bindToStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement(statement), model, 0);
    }

    public void bindToUpdateStatement(database.DatabaseStatement statement, T model) {
        bindToUpdateStatement((g_2) statement, model);
    }

    public void bindToUpdateStatement(g_2 statement, T model) {
        bindToUpdateStatement((DatabaseStatement) statement, model);
    }

    public void bindToUpdateStatement(DatabaseStatement statement, T model) {
        throw new UnsupportedOperationException(getClass().getName() + " binds no update statement");
    }

    public void bindToDeleteStatement(database.DatabaseStatement statement, T model) {
        bindToDeleteStatement((g_2) statement, model);
    }

    public void bindToDeleteStatement(g_2 statement, T model) {
        bindToDeleteStatement((DatabaseStatement) statement, model);
    }

    public void bindToDeleteStatement(DatabaseStatement statement, T model) {
        throw new UnsupportedOperationException(getClass().getName() + " binds no delete statement");
    }

    // Cursors.

    public void loadFromCursor(database.FlowCursor cursor, T model) {
        loadFromCursor((j_2) cursor, model);
    }

    public void loadFromCursor(j_2 cursor, T model) {
        loadFromCursor((FlowCursor) cursor, model);
    }

    public void loadFromCursor(FlowCursor cursor, T model) {
        throw new UnsupportedOperationException(getClass().getName() + " loads no cursor");
    }

    public T loadFromCursor(FlowCursor cursor) {
        T model = newInstance();
        loadFromCursor((database.FlowCursor) cursor, model);
        return model;
    }

    // Auto-increment.

    public Number getAutoIncrementingId(T model) {
        throw new UnsupportedOperationException(getClass().getName() + " has no auto-incrementing column");
    }

    public String getAutoIncrementingColumnName() {
        throw new UnsupportedOperationException(getClass().getName() + " has no auto-incrementing column");
    }

    public void updateAutoIncrement(T model, Number id) {
    }

    public ModelSaver<T> createSingleModelSaver() {
        return new ModelSaver<>();
    }

    public synchronized ModelSaver<T> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver;
    }

    DatabaseWrapper writableDatabase() {
        return databaseDefinition.getWritableDatabase();
    }

    // Existence and foreign keys.

    public boolean exists(T model) {
        return exists(model, writableDatabase());
    }

    public boolean exists(T model, DatabaseWrapper wrapper) {
        return exists(model, (database.DatabaseWrapper) wrapper);
    }

    public boolean exists(T model, database.DatabaseWrapper wrapper) {
        return exists(model, (i_2) wrapper);
    }

    public boolean exists(T model, i_2 wrapper) {
        return SQLite.selectCountOf().from(getModelClass()).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    public void saveForeignKeys(T model, DatabaseWrapper wrapper) {
        saveForeignKeys(model, (database.DatabaseWrapper) wrapper);
    }

    public void saveForeignKeys(T model, database.DatabaseWrapper wrapper) {
        saveForeignKeys(model, (i_2) wrapper);
    }

    public void saveForeignKeys(T model, i_2 wrapper) {
    }

    // Writes.

    public boolean save(T model) {
        return save(model, writableDatabase());
    }

    public boolean save(T model, DatabaseWrapper wrapper) {
        return save(model, (database.DatabaseWrapper) wrapper);
    }

    public boolean save(T model, database.DatabaseWrapper wrapper) {
        return save(model, (i_2) wrapper);
    }

    public boolean save(T model, i_2 wrapper) {
        return getModelSaver().save(model, wrapper(wrapper));
    }

    public long insert(T model) {
        return insert(model, writableDatabase());
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        return insert(model, (database.DatabaseWrapper) wrapper);
    }

    public long insert(T model, database.DatabaseWrapper wrapper) {
        return insert(model, (i_2) wrapper);
    }

    public long insert(T model, i_2 wrapper) {
        return getModelSaver().insert(model, wrapper(wrapper));
    }

    public boolean update(T model) {
        return update(model, writableDatabase());
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        return update(model, (database.DatabaseWrapper) wrapper);
    }

    public boolean update(T model, database.DatabaseWrapper wrapper) {
        return update(model, (i_2) wrapper);
    }

    public boolean update(T model, i_2 wrapper) {
        return getModelSaver().update(model, wrapper(wrapper));
    }

    public boolean delete(T model) {
        return delete(model, writableDatabase());
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        return delete(model, (database.DatabaseWrapper) wrapper);
    }

    public boolean delete(T model, database.DatabaseWrapper wrapper) {
        return delete(model, (i_2) wrapper);
    }

    public boolean delete(T model, i_2 wrapper) {
        return getModelSaver().delete(model, wrapper(wrapper));
    }

    public void saveAll(Collection<T> models) {
        saveAll(models, writableDatabase());
    }

    public void saveAll(Collection<T> models, i_2 wrapper) {
        for (T model : models) {
            save(model, wrapper(wrapper));
        }
    }

    public void insertAll(Collection<T> models) {
        insertAll(models, writableDatabase());
    }

    public void insertAll(Collection<T> models, i_2 wrapper) {
        for (T model : models) {
            insert(model, wrapper(wrapper));
        }
    }

    public void updateAll(Collection<T> models) {
        updateAll(models, writableDatabase());
    }

    public void updateAll(Collection<T> models, i_2 wrapper) {
        for (T model : models) {
            update(model, wrapper(wrapper));
        }
    }

    public void deleteAll(Collection<T> models) {
        deleteAll(models, writableDatabase());
    }

    public void deleteAll(Collection<T> models, i_2 wrapper) {
        for (T model : models) {
            delete(model, wrapper(wrapper));
        }
    }
}
