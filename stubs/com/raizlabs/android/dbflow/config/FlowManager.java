// Stand-in: DBFlow 4.x FlowManager, with the obfuscated static names (d, f, g, l) beside the real ones.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

import yb.g_2;

public class FlowManager {

    private static Context context;
    private static final List<DatabaseHolder> holders = new ArrayList<>();

    public static synchronized void init(Context context) {
        // Only the context is kept here; DBFlow's init also loads the generated database holder,
        // so in this stub databases come only through initModule.
        FlowManager.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Registers a database holder: it is instantiated once, and its constructor adds its type converters and
     * database definitions.
     */
    public static synchronized void initModule(Class<? extends DatabaseHolder> holderClass) {
        for (DatabaseHolder holder : holders) {
            if (holder.getClass() == holderClass) {
                return;
            }
        }
        try {
            holders.add(holderClass.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot create " + holderClass, e);
        }
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init(Context) has not been called");
        }
        return context;
    }

    /**
     * Closes every database and forgets the registered holders.
     */
    public static synchronized void destroy() {
        for (DatabaseHolder holder : holders) {
            for (c_2 database : holder.getDatabaseDefinitions()) {
                database.destroy();
            }
        }
        holders.clear();
        context = null;
    }

    /**
     * DBFlow looks up only the given class and throws InvalidDBConfiguration; this stub also tries
     * each superclass and throws IllegalStateException.
     */
    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        for (Class<?> c = databaseClass; c != null; c = c.getSuperclass()) {
            for (DatabaseHolder holder : holders) {
                c_2 database = holder.getDatabase(c);
                if (database != null) {
                    return (DatabaseDefinition) database;
                }
            }
        }
        throw new IllegalStateException("Database " + databaseClass + " is not registered with FlowManager");
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        for (DatabaseHolder holder : holders) {
            c_2 database = holder.getDatabaseForTable(table);
            if (database != null) {
                return (DatabaseDefinition) database;
            }
        }
        throw new IllegalStateException("Model " + table + " is not registered with a database");
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    public static synchronized g_2 getTypeConverterForClass(Class<?> clazz) {
        for (DatabaseHolder holder : holders) {
            g_2 converter = holder.getTypeConverterForClass(clazz);
            if (converter != null) {
                return converter;
            }
        }
        return null;
    }

    public static DatabaseDefinition d(Class<?> databaseClass) {
        return getDatabase(databaseClass);
    }

    public static <T> ModelAdapter<T> f(Class<T> table) {
        return getModelAdapter(table);
    }

    public static <T> ModelAdapter<T> g(Class<T> table) {
        return getModelAdapter(table);
    }

    public static String l(Class<?> table) {
        return getTableName(table);
    }
}
