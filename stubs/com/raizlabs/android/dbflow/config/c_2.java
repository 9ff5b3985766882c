// Stand-in: alias of com.raizlabs.android.dbflow.config.DatabaseDefinition (DBFlow 4.x). DatabaseDefinition extends
// this class, so a definition fits both names; the members live here.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class c_2 {

    private final Map<Class<?>, ModelAdapter> modelAdapters = new LinkedHashMap<>();
    private FlowSQLiteOpenHelper helper;
    private AndroidDatabase writableDatabase;

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public boolean isForeignKeysSupported() {
        return false;
    }

    public boolean isInMemory() {
        return false;
    }

    public String getDatabaseFileName() {
        return getDatabaseName() + ".db";
    }

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    public List<ModelAdapter> getModelAdapters() {
        return new ArrayList<>(modelAdapters.values());
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    /**
     * The open helper of this database; a definition overrides this to use its own FlowSQLiteOpenHelper subclass.
     */
    protected FlowSQLiteOpenHelper createHelper() {
        return new FlowSQLiteOpenHelper(this, null);
    }

    public synchronized FlowSQLiteOpenHelper getHelper() {
        if (helper == null) {
            helper = createHelper();
        }
        return helper;
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (writableDatabase == null) {
            writableDatabase = new AndroidDatabase(getHelper().getWritableDatabase());
        }
        return writableDatabase;
    }

    public DatabaseWrapper u() {
        return getWritableDatabase();
    }

    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper database = getWritableDatabase();
        database.beginTransaction();
        try {
            transaction.execute(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void f(ITransaction transaction) {
        executeTransaction(transaction);
    }

    /**
     * Only closes the helper and drops the cached handles; DBFlow's destroy also deletes the
     * database file.
     */
    public synchronized void destroy() {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        writableDatabase = null;
    }
}
