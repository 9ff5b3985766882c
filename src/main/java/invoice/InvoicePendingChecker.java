/*
 * Reports whether an invoice still has an update waiting to sync, based on its record in
 * InvoiceUpdatesDao.
 */
package invoice;

import com.briratro.work.data.record.updates.InvoiceUpdatesRecord;
import com.briratro.work.data.record.updates.UpdateSyncStatus;

import app.data.updates.InvoiceUpdatesDao;

public class InvoicePendingChecker implements InvoicePendingCheck {

    private InvoiceUpdatesDao invoiceStore;

    public InvoicePendingChecker(InvoiceUpdatesDao invoiceStore) {
        this.invoiceStore = invoiceStore;
    }

    /**
     * SYNCED and CANCELED count as finished; any other status means pending.
     */
    private boolean isFinished(InvoiceUpdatesRecord record) {

        return record.getUpdateSyncStatus() == UpdateSyncStatus.SYNCED
                || record.getUpdateSyncStatus() == UpdateSyncStatus.CANCELED;
    }

    /**
     * An invoice with no record has no pending update, so the result is false.
     */
    @Override
    public boolean hasPendingUpdate(String invoiceNumber) {

        final InvoiceUpdatesRecord record = invoiceStore.getByNumber(invoiceNumber);

        return record != null && !isFinished(record);
    }
}
