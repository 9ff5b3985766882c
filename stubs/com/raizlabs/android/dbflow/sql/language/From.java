// Stand-in: DBFlow 4.x From: the table of a SELECT or DELETE; the conditions and calls are those of Where.
package com.raizlabs.android.dbflow.sql.language;

public class From<T> extends Where<T> {

    From(String statement, Class<T> table) {
        super(statement, table);
    }
}
