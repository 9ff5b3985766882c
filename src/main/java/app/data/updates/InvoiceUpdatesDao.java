/*
 * Declares the store for invoice update records, looked up by number and cleared per job.
 */
package app.data.updates;

import com.briratro.work.data.record.updates.InvoiceUpdatesRecord;

public interface InvoiceUpdatesDao {
    void insert(InvoiceUpdatesRecord model);
    InvoiceUpdatesRecord getByNumber(String number);
    void deleteAllForJob(String id);
}
