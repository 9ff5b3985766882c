/*
 * Submits one invoice to the server as a persisted, network-requiring job keyed by its invoice id.
 * run first checks that no part or signature updates for the invoice are pending and throws
 * UnsyncedException if any are. Otherwise sendInvoice builds the request, marks the invoice update
 * row IN_SYNCING and submits it; its callback marks the row SYNCED or records the error category.
 * getRetryConstraint cancels on permanent categories, and onFailure drops the invoice's pending
 * updates for most run counts.
 */
package app.jobs;

import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.invoice.InvoiceRequest;
import com.briratro.work.data.model.invoice.InvoiceRequestBuilder;
import com.briratro.work.data.record.updates.InvoiceUpdatesRecord;
import com.briratro.work.data.record.updates.UpdateSyncStatus;

import app.callback2.ResultCallback;
import app.di4.JobServiceInjector;
import app.data.updates.InvoiceUpdatesDao;
import app.data.updates.JobDetailsSignatureUpdatesDao;
import app.data.updates.PartUpdatesDao;
import app.error.ErrorCategory;
import app.util2.Logger2;
import sync.JobBuilder;
import sync.RetryConstraint;
import work.api.InvoiceService;

public class SendInvoiceJob extends BaseJob {

    private static final String LOG_TAG = "SendInvoiceJob";

    /**
     * Transient collaborators filled by inject; they are not part of the job's serialized state.
     */
    transient InvoiceRequestBuilder invoiceRequestBuilder;
    transient JobDetailsSignatureUpdatesDao signatureUpdatesStore;
    transient PartUpdatesDao partUpdatesStore;
    transient InvoiceService invoiceApi;
    transient InvoiceUpdatesDao invoiceUpdatesStore;
    /**
     * Serves as tag, single-instance key source and lookup key in every update store below.
     */
    private final String invoiceId;

    public SendInvoiceJob(String invoiceId) {
        // The key from jobKeyFor is both a tag and the single-instance key; invoice A1 gives
        // SendInvoiceJob_A1.
        super(new JobBuilder(2)
                .groupBy("send_invoice")
                .persist()
                .addTags(invoiceId, jobKeyFor(invoiceId))
                .singleInstanceBy(jobKeyFor(invoiceId))
                .requireNetwork());
        this.invoiceId = invoiceId;
    }

    public static String jobKeyFor(String invoiceId) {
        return "SendInvoiceJob_" + invoiceId;
    }

    // Cancel reasons 1 and 6 leave the pending invoice update in place
    private boolean isRetryable(int count) {
        // Returns false only for 1 and 6; a run count of 3 returns true, so onFailure deletes the
        // pending updates.
        return count != 6 && count != 1;
    }

    private boolean isPermanentFailure(ErrorCategory category) {
        return category == ErrorCategory.NOT_FOUND
                || category == ErrorCategory.ERROR_WITH_MESSAGE
                || category == ErrorCategory.BAD_REQUEST;
    }

    @Override
    protected void onFailure(int currentRunCount, Throwable throwable) {
        if (isRetryable(currentRunCount)) {
            invoiceUpdatesStore.deleteAllForJob(invoiceId);
        }
    }

    @Override
    public void run() throws Exception {
        // Fails the run without touching the invoice row while parts or signatures for this
        // invoice still have pending updates.
        if ( !allSynced() ) throw new UnsyncedException("Job has unsynced documents");
        sendInvoice();
        throwPendingError();
    }

    // Check if documents are synced
    boolean allSynced() {
        // Parts are checked first and && short-circuits, so with pending parts the signature store
        // is neither queried nor logged.
        return hasNoPendingParts() && hasNoPendingSignatures();
    }

    private boolean hasNoPendingSignatures() {
        int signatures = signatureUpdatesStore.getAllForJob( invoiceId ).size();
        Logger2.debug( LOG_TAG, "Signatures to update: " + signatures );
        return signatures == 0;
    }
    private boolean hasNoPendingParts() {
        int parts = partUpdatesStore.getAllForJob( invoiceId ).size();
        Logger2.debug( LOG_TAG, "Parts to update: " + parts );
        return parts == 0;
    }

    private void sendInvoice() {
        Logger2.debug( LOG_TAG, "Sending invoice - " + invoiceId );
        InvoiceRequest request = invoiceRequestBuilder.buildInvoiceRequest(invoiceId);
        // Status is set before the null and cancellation checks, so a null request or a cancelled
        // job still leaves the row IN_SYNCING.
        updateSyncStatus(UpdateSyncStatus.IN_SYNCING);
        if ( null == request ) return;
        if ( isCancelled() ) return;
        // Success marks the row SYNCED; failure logs server errors and records the category for
        // throwPendingError.
        invoiceApi.submitInvoice(request, new ResultCallback<Void>() {
            @Override public void onFailure(String errorMessage, ErrorCategory category) {
                handleError(errorMessage, category);
            }
            @Override public void onSuccess(String networkPayload, Void result) {
                updateSyncStatus( UpdateSyncStatus.SYNCED );
            }
        });
    }

    private void handleError(String errorMessage, ErrorCategory category) {
        switch (category) {
            case SERVER_ERROR:
                Logger2.debug(LOG_TAG, "Server error: "+ errorMessage);
                break;
        }
        setError(category);
    }

    private void updateSyncStatus(UpdateSyncStatus status) {
        // Read-modify-write on the update row looked up by invoiceId; insert writes the changed
        // status back.
        InvoiceUpdatesRecord invoice = invoiceUpdatesStore.getByNumber(invoiceId);
        invoice.setUpdateSyncStatus(status);
        invoiceUpdatesStore.insert(invoice);
    }

    @Override
    protected RetryConstraint getRetryConstraint(Throwable throwable, int i, int i1) {
        ErrorCategory category = ErrorCategory.fromThrowable(throwable);
        if (isPermanentFailure(category)) {
            return RetryConstraint.CANCEL;
        }
        return createRetryPolicy();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void inject(ThorApplication application) {
        JobServiceInjector.JobServiceInjectorHolder.get(application.getAppComponent()).injectSendInvoiceJob(this);
    }

    /**
     * Checked exception thrown only by run when allSynced is false.
     */
    private final class UnsyncedException extends Exception {
        public UnsyncedException(String detailMessage) {
            super(detailMessage);
        }
    }
}
