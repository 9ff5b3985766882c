/*
 * Adapts a Database owner and a q9.m_2 input into a Database.ApplyFunction. apply casts its
 * argument to SQLiteDatabase, passes all three to Database.access$5100 and returns that call's
 * result.
 */
package app.db2;

import android.database.sqlite.SQLiteDatabase;

final class DatabaseApplyFunction implements Database.ApplyFunction {

    private final Database owner;
    private final q9.m_2 input;

    private DatabaseApplyFunction(final Database owner, final q9.m_2 input) {
        super();
        this.owner = owner;
        this.input = input;
    }

    public static Database.ApplyFunction create(final Database owner, final q9.m_2 input) {
        return new DatabaseApplyFunction(owner, input);
    }

    @Override
    public Object apply(final Object db) {
        return Database.access$5100(this.owner, this.input, (SQLiteDatabase) db);
    }
}
