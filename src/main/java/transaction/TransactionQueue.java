package transaction;

import com.raizlabs.android.dbflow.config.c_2;

/**
 * Description: Runs {@link Transaction}s of a database on one {@link TransactionSchedulerThread}.
 * Note: if you run too long of a Transaction, it may block all following Transactions from running.
 */
public class TransactionQueue extends ac.a_2 {

    /**
     * Constructs a TransactionQueue for the given database.
     */
    public TransactionQueue(c_2 db) {
        // Each queue creates its own scheduler thread, so its transactions run one at a time.
        super(new TransactionSchedulerThread("DBFlow Transaction Queue"), db);
    }
}
