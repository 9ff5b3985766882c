/*
 * Cancels an invoice's sync in two steps: its stored update record is marked CANCELED, then queued
 * SendInvoiceJob tasks for that invoice number are cancelled across SyncPriority.ALL.
 */
package invoice;

import com.briratro.work.data.record.updates.InvoiceUpdatesRecord;
import com.briratro.work.data.record.updates.UpdateSyncStatus;

import sync.Context2;
import sync.SyncPriority;

import app.jobs.SendInvoiceJob;
import app.data.updates.InvoiceUpdatesDao;

public class InvoiceCancelService {

    private final Context2 taskQueue;
    private final InvoiceUpdatesDao invoiceStore;

    public InvoiceCancelService(Context2 queue, InvoiceUpdatesDao invoiceStore) {
        taskQueue = queue;
        this.invoiceStore = invoiceStore;
    }

    /**
     * An invoice with no record is skipped; otherwise the changed record is written back through
     * insert.
     */
    private void markCanceled(String invoiceNumber) {

        final InvoiceUpdatesRecord record = invoiceStore.getByNumber(invoiceNumber);

        if (record != null) {
            record.setUpdateSyncStatus(UpdateSyncStatus.CANCELED);

            invoiceStore.insert(record);
        }
    }

    /**
     * Job cancellation runs even when no record was found.
     */
    public void cancelInvoice(String invoiceNumber) {
        markCanceled(invoiceNumber);

        //cancel further sync tasks
        taskQueue.cancelJobs(null, SyncPriority.ALL, SendInvoiceJob.jobKeyFor(invoiceNumber));
    }
}
