// Stand-in: DBFlow 4.x AsyncQuery: runs a statement off the calling thread once execute() is called.
package com.raizlabs.android.dbflow.sql.language;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AsyncQuery<T> {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Where<T> query;

    AsyncQuery(Where<T> query) {
        this.query = query;
    }

    public void execute() {
        EXECUTOR.execute(query::execute);
    }
}
