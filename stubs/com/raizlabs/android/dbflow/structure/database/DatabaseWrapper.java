// Stand-in: DBFlow 4.x DatabaseWrapper. It extends every alias name, so a wrapper handed out by the library fits them all; the members are declared on ic.i_2.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseWrapper extends ic.DatabaseWrapper, persistence.DatabaseWrapper {
}
