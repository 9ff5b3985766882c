// Stand-in: DBFlow 4.x DatabaseDefinition; its members are declared on the alias c_2, which it extends.
package com.raizlabs.android.dbflow.config;

public abstract class DatabaseDefinition extends c_2 {
}
