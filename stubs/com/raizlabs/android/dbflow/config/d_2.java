// Stand-in: alias of com.raizlabs.android.dbflow.config.DatabaseHolder (DBFlow 4.x). DatabaseHolder extends this class,
// so a holder fits both names; the members live here.
package com.raizlabs.android.dbflow.config;

import java.util.HashMap;
import java.util.Map;

import yb.g_2;

public abstract class d_2 {

    protected final Map<Class<?>, g_2> typeConverters = new HashMap<>();
    protected final Map<Class<?>, c_2> databaseDefinitionMap = new HashMap<>();
    protected final Map<Class<?>, c_2> databaseClassLookupMap = new HashMap<>();

    public g_2 getTypeConverterForClass(Class<?> clazz) {
        return typeConverters.get(clazz);
    }

    public c_2 getDatabaseForTable(Class<?> table) {
        return databaseDefinitionMap.get(table);
    }

    public c_2 getDatabase(Class<?> databaseClass) {
        return databaseClassLookupMap.get(databaseClass);
    }

    public void putDatabaseForTable(Class<?> table, c_2 databaseDefinition) {
        databaseDefinitionMap.put(table, databaseDefinition);
        // DBFlow also files the definition under its database name here; this stub keeps no such
        // map.
        databaseClassLookupMap.put(databaseDefinition.getAssociatedDatabaseClassFile(), databaseDefinition);
    }

    Iterable<c_2> getDatabaseDefinitions() {
        return databaseClassLookupMap.values();
    }
}
