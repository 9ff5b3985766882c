// Stand-in: DBFlow 4.x DatabaseHolder (type converters and databases by table); its members are declared on the alias d_2.
package com.raizlabs.android.dbflow.config;

public abstract class DatabaseHolder extends d_2 {
}
