/*
 * Keeps the fetched payment types: deleteAll empties the table, insert writes one record per call,
 * and getAll lists every stored row.
 */
package app.data.repository;

import com.briratro.work.data.record.PaymentTypeRecord;
import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.work.repository.Service2;

import java.util.List;

/**
 * Stores the fetched payment types in the PaymentTypeRecord table.
 */
public class Service2Impl extends BaseDao implements Service2 {

    public Service2Impl(c_2 database) {
        super(database);
    }

    @Override
    public void deleteAll() {
        SQLite.delete(PaymentTypeRecord.class).execute();
    }

    @Override
    public void insert(PaymentTypeRecord record) {
        // Each call opens its own addTransaction block for its one record.
        addTransaction(database -> saveModel(record, database));
    }

    @Override
    public List<PaymentTypeRecord> getAll() {
        return SQLite.select().from(PaymentTypeRecord.class).queryList();
    }
}
