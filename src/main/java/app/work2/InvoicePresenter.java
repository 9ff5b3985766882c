/*
 * Drives the invoice details screen through a two-step state: 0 before progress is loaded, and 1
 * after the repository's ProgressListener reports. bind must run first, because it stores the view
 * and work, reads the user info from the session, and starts a job-details sync when one is
 * already running. In state 0, refresh loads progress and save asks for confirmation and archives
 * the invoice; in state 1, both move the send flow forward. reset returns the presenter to state
 * 0.
 */
package app.work2;

import android.content.Context;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.UserInfo;
import com.briratro.work.data.model.WorkInfo;

import app.callback2.ResultCallback;
import app.contracts.JobDetailsSyncContract;
import app.error.ErrorCategory;
import app.invoice.details.DetailsView;
import app.util2.StringUtils;
import app.work.repository.Repository;

public class InvoicePresenter implements InvoiceContract {

    private app.contracts.InvoiceContract repository;
    private Repository session;
    private JobDetailsSyncContract sync;

    private WorkInfo workInfo;
    private DetailsView view;
    private UserInfo userInfo;
    // 0 until the progress has been loaded, then 1
    int state = 0;

    /**
     * Receives the repository's progress report requested by refresh and moves the presenter to
     * state 1.
     */
    app.contracts.InvoiceContract.ProgressListener listener = new app.contracts.InvoiceContract.ProgressListener() {
        @Override
        public void onProgress(String message, long attachmentSize, long photoSize) {
            // The attachment and photo sizes become flags when greater than zero, and an empty
            // message also disables submit.
            getView(InvoicePresenter.this).showDetails(message, attachmentSize > 0, photoSize > 0);
            getView(InvoicePresenter.this).hideProgress();

            if (StringUtils.isEmpty(message)) {
                getView(InvoicePresenter.this).onSubmitDisabled();
            }

            // The state becomes 1 whatever the message, so later refresh, save and onResume calls
            // take their second branch.
            state = 1;
        }
    };

    public InvoicePresenter(app.contracts.InvoiceContract repository,
                            Repository session, JobDetailsSyncContract sync) {
        this.repository = repository;
        this.session = session;
        this.sync = sync;
    }

    private void syncIfNeeded() {
        if (sync.isSyncing()) {
            upload();
        }
    }

    private void saveInvoice() {
        if (state == 0) {
            view.showConfirmDialog();
            repository.archiveInvoice(workInfo);
        } else {
            view.onSendFragmentNext();
        }
    }

    private void upload() {
        getView(this).showDownloadingState();
        sync.syncJobDetails(new ResultCallback<Void>() {
            @Override
            public void onFailure(String unused, ErrorCategory error) {
                getView(InvoicePresenter.this).showEmptyState();
            }

            @Override
            public void onSuccess(String unused, Void r) {
                getView(InvoicePresenter.this).onInvoiceError();
            }
        });
    }

    @Override
    public void save() {
        saveInvoice();
    }

    @Override
    public void reset() {
        // The screen returns to its first step, and state 0 makes the next refresh load progress
        // again.
        view.clearBackStack();
        view.showNextLabel();
        view.onSubmitEnabled();
        state = 0;
    }

    @Override
    public void discard() {
        repository.markPaid(workInfo);
        view.closeScreen();
    }

    @Override
    public void showEmptyState() {
        view.showProgress();
    }

    @Override
    public void setTitle(Context context, String number) {
        view.setTitle(context.getString(R.string.details_billing_invoice_title, number));
    }

    @Override
    public void onResume() {
        // onResume repeats save's branching, so resuming in state 0 shows the confirm dialog and
        // archives again.
        saveInvoice();
    }

    @Override
    public void onTextChanged(String text) {
        // The note is shown only when bind read a user who may view item subtotals; otherwise the
        // note view is hidden.
        if (hasUserInfoAccess()) {
            view.showNote(text);
        } else {
            view.hideNoteView();
        }
    }

    @Override
    public void onSubmit() {
        // The three lines loaded for the work key are shown as an address.
        repository.loadLines(workInfo.getWorkPk(),
                (line1, line2, line3)
                        -> showDetails(line1, line2, line3));
    }

    @Override
    public void bind(DetailsView view, WorkInfo workInfo) {
        this.view = view;
        this.workInfo = workInfo;
        userInfo = session.getUserInfo();

        syncIfNeeded();
    }

    @Override
    public void refresh() {
        if (state == 0) {
            repository.syncProgress(workInfo.getWorkPk(), listener);
        } else {
            view.refreshSendInvoice();
        }
    }

    /**
     * The anonymous callbacks use this static accessor to reach the presenter's current view.
     */
    static DetailsView getView(InvoicePresenter presenter) {
        return presenter.view;
    }

    private boolean hasUserInfoAccess() {
        return userInfo != null && userInfo.getCanViewItemSubtotal();
    }

    private void showDetails(String line1, String line2, String line3) {
        view.showAddress(line1, line2, line3);
    }
}
