/*
 * Refreshes the locally stored payment types from the server as a persisted job that needs
 * network. run asks PaymentTypesService for the list. On success, storeRecords replaces the whole
 * store; on failure, handleError records the error category. run always ends with
 * throwPendingError. getRetryConstraint cancels for not-found, message and bad-request categories
 * and otherwise hands back the base retry policy.
 */
package app.jobs;

import com.briratro.work.ThorApplication;
import com.briratro.work.data.record.PaymentTypeRecord;

import app.callback2.ResultCallback;
import app.di4.JobServiceInjector;
import app.error.ErrorCategory;
import app.util2.Logger2;
import app.work.repository.Service2;
import sync.JobBuilder;
import sync.RetryConstraint;
import work.api.PaymentTypesService;

import java.util.List;

public class PaymentSyncJob extends BaseJob {

    /**
     * Transient, so neither collaborator is part of the job's Java serialization; inject must
     * supply both before run uses them.
     */
    transient PaymentTypesService paymentService;
    transient Service2 paymentRecordStore;

    public PaymentSyncJob() {
        super(new JobBuilder(1)
                .groupBy("PaymentSyncJob")
                .addTags("PaymentSyncJob")
                .persist()
                .requireNetwork());
    }

    @Override
    protected void onFailure(int i, Throwable throwable) { }

    /**
     * Only SERVER_ERROR is logged, but every category goes to setError for the pending-error check
     * at the end of run.
     */
    private void handleError(String errorMessage, ErrorCategory category) {
        switch (category) {
            case SERVER_ERROR:
                Logger2.debug("PaymentSyncJob", "Server error: " + errorMessage);
                break;
        }
        setError(category);
    }

    private void storeRecords(List<PaymentTypeRecord> recordList) {
        // Delete-then-insert makes the store mirror the server list exactly; an empty list leaves
        // no payment types, while a failed fetch never reaches here and keeps the old ones.
        paymentRecordStore.deleteAll();
        for (PaymentTypeRecord paymentRecord : recordList) {
            paymentRecordStore.insert(paymentRecord);
        }
    }

    @Override
    public void run() throws Throwable {
        paymentService.fetchPaymentTypes(new ResultCallback<List<PaymentTypeRecord>>() {
            @Override
            public void onFailure(String errorMessage, ErrorCategory category) {
                handleError(errorMessage, category);
            }

            @Override
            public void onSuccess(String networkPayload, List<PaymentTypeRecord> recordList) {
                storeRecords(recordList);
            }
        } );
        throwPendingError();
    }

    @Override
    protected RetryConstraint getRetryConstraint(Throwable throwable, int i, int i1) {
        ErrorCategory category = ErrorCategory.fromThrowable(throwable);
        // Example: a BAD_REQUEST failure maps to CANCEL, while a server error falls through to
        // createRetryPolicy.
        if (isPermanentFailure(category)) {
            return RetryConstraint.CANCEL;
        }
        return createRetryPolicy();
    }

    private boolean isPermanentFailure(ErrorCategory category) {
        return category == ErrorCategory.NOT_FOUND
                || category == ErrorCategory.ERROR_WITH_MESSAGE
                || category == ErrorCategory.BAD_REQUEST;
    }

    @Override
    public void onStop() { }

    @Override
    public void inject(ThorApplication application) {
        JobServiceInjector.JobServiceInjectorHolder.get(application.getAppComponent()).injectPaymentSyncJob(this);
    }
}
