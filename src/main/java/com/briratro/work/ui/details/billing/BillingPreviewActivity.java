/*
 * Hosts the invoice screen for one job and serves as the view for an InvoiceContract presenter.
 * loadInvoice hands the presenter the job data, and the presenter answers through the DetailsView
 * callbacks here. The content area first holds a preview fragment built from the job fields.
 * showDetails then swaps in a send-invoice fragment on the back stack, which is later found by its
 * tag to save a draft or send the email. The fields keep the screen state: submit button colour,
 * an indefinite download snackbar and a reusable confirmation dialog. Up and back are both handed
 * to the presenter.
 */
package com.briratro.work.ui.details.billing;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.google.android.material.snackbar.Snackbar;

import app.base.ui.BaseActivity;
import app.di4.BillingComponent;
import app.jobstatus.PartItem;
import app.work2.InvoiceContract;
import app.util2.PermissionUtils;
import app.invoice.details.DetailsView;

import java.util.ArrayList;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class BillingPreviewActivity extends BaseActivity implements DetailsView, SendInvoiceView.SendInvoiceHost {

    /**
     * Mirrors the submit button's colour state. It starts true, so the first disable recolours the
     * button, and each setter acts only when the state actually flips.
     */
    private boolean submitEnabled = true;
    /**
     * Built on the first showConfirmDialog and reused. showProgress, which onPause also calls,
     * dismisses it and clears the field, so the next show builds a new one.
     */
    private AlertDialog confirmDialog;

    Toolbar toolbar;
    TextView hiddenNoteView;
    TextView invoiceNumberView;
    Button submitButton;
    View snackbarAnchor;

    /**
     * Job data given to the presenter in loadInvoice and packed into fragment arguments in
     * showDetails and showAddress.
     */
    WorkInfo workInfo;
    String jobCode;
    String totalPrice;
    ArrayList<PartItem> partViewModels;
    private Snackbar downloadSnackbar;

    /**
     * loadInvoice and the menu, back and dialog handlers all call it without a null check, so it
     * must be injected first.
     */
    InvoiceContract presenter;

    @Override
    protected void setupViews() {
        BillingComponent.BillingComponentHolder.get(getThorApp().getAppComponent()).inject(this);
    }

    /**
     * Order matters: the toolbar is set up before the presenter is bound, and binding happens
     * before title, submit and total price reach it.
     */
    void loadInvoice() {
        // A title that reaches setTitle before this line is dropped, because setTitle skips when
        // no action bar is installed.
        setupToolbar();
        presenter.bind(this, workInfo);
        presenter.setTitle(this, jobCode);
        presenter.onSubmit();
        loadTotalPrice(totalPrice);
    }

    private void loadTotalPrice(String totalPrice) {
        presenter.onTextChanged(totalPrice);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The toolbar field must be bound before loadInvoice; otherwise the action bar is null at
        // this call.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public void setTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void showNote(String note) {
        invoiceNumberView.setText(note);
    }

    @Override
    public void showDetails(String accountType, boolean hasDocuments, boolean hasCapturedImages) {
        // replace drops the preview, and addToBackStack lets clearBackStack pop back to it.
        // onSendFragmentNext and refreshSendInvoice find this fragment by the tag.
        SendInvoiceFragment sendInvoiceFragment = SendInvoiceFragment
                .newInstance(workInfo, accountType, hasDocuments, hasCapturedImages);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.billing_content, sendInvoiceFragment, "SEND_INVOICE_FRAGMENT_TAG")
                .addToBackStack("SEND_INVOICE_BACK_STACK")
                .commit();
    }

    @Override
    public void showAddress(String invoiceCompletionNotes, String accountType, String clientName) {
        // A recreated screen already holds the restored fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.billing_content) != null) {
            return;
        }
        // Added without a back-stack entry, so the preview stays as the base content under any
        // send fragment.
        BillingPreviewFragment invoicePreviewFragment = InvoicePreviewFragment.builder()
                .setWorkInfo(workInfo)
                .setPartViewModels(partViewModels)
                .setJobCode(jobCode)
                .setCompletionNotes(invoiceCompletionNotes)
                .setAccountType(accountType)
                .setClientName(clientName)
                .build();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.billing_content, invoicePreviewFragment)
                .commit();
    }

    @Override
    public void showProgress() {
        // Dismisses the confirmation dialog and drops the reference. onPause relies on this so the
        // dialog is not left on a paused screen.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    @Override
    public void hideProgress() {
        // The submit label marks the presenter's step: send here, next in showNextLabel.
        submitButton.setText(R.string.send_uppercase);
    }

    @Override
    public void showNextLabel() {
        submitButton.setText(R.string.next_uppercase);
    }

    @Override
    public void hideNoteView() {
        hiddenNoteView.setVisibility(View.GONE);
    }

    @Override
    public void onSubmitEnabled() {
        setSubmitEnabled();
    }

    @Override
    public void onSubmitDisabled() {
        setSubmitDisabled();
    }

    @Override
    public void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.details_invoice_confirmation)
                    .setPositiveButton(R.string.ok, this::onConfirmOk)
                    .setNegativeButton(R.string.cancel, this::onConfirmCancel)
                    .create();
        }
        confirmDialog.show();
    }

    @Override
    public void showEmptyState() {
        // This and onInvoiceError both return the screen to idle: submit is usable again and any
        // download snackbar is dismissed.
        setSubmitEnabled();
        hideSnackbar();
    }

    @Override
    public void showDownloadingState() {
        setSubmitDisabled();
        showDownloadingSnackbar();
    }

    private void showDownloadingSnackbar() {
        // LENGTH_INDEFINITE keeps the message up until hideSnackbar dismisses it from
        // showEmptyState or onInvoiceError.
        downloadSnackbar = Snackbar
                .make(snackbarAnchor, R.string.details_invoice_downloading_template_message, Snackbar.LENGTH_INDEFINITE);
        downloadSnackbar.show();
    }

    private void hideSnackbar() {
        // The field is null until the first downloading state, so the check covers an empty or
        // error state that comes first.
        if (downloadSnackbar != null) {
            downloadSnackbar.dismiss();
        }
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void clearBackStack() {
        // Pops the newest back-stack entry, which showDetails adds together with the send
        // fragment.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onSendFragmentNext() {
        // Null when the send fragment is not showing, in which case nothing happens. A found
        // fragment must implement SendInvoiceView for the cast.
        Fragment sendInvoiceFragment = getSupportFragmentManager().findFragmentByTag("SEND_INVOICE_FRAGMENT_TAG");
        if (sendInvoiceFragment != null) {
            ((SendInvoiceView) sendInvoiceFragment).saveEmailDraft();
        }
    }

    @Override
    public void refreshSendInvoice() {
        Fragment sendInvoiceFragment = getSupportFragmentManager().findFragmentByTag("SEND_INVOICE_FRAGMENT_TAG");
        if (sendInvoiceFragment != null) {
            ((SendInvoiceView) sendInvoiceFragment).sendInvoiceEmail();
        }
    }

    @Override
    public void onInvoiceError() {
        setSubmitEnabled();
        hideSnackbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow is consumed and handed to presenter.save. Other items keep the default
        // handling.
        if (menuItem.getItemId() == android.R.id.home) {
            presenter.save();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back neither pops the send fragment nor finishes by itself. The
        // presenter decides, and can act through clearBackStack or closeScreen.
        presenter.onResume();
    }

    private void setSubmitDisabled() {
        if (submitEnabled) {
            submitButton.setTextColor(ContextCompat.getColor(this, R.color.nobel));
            this.submitEnabled = false;
        }
    }

    private void setSubmitEnabled() {
        // isSubmitEnabled returns true when the flag is false, so this recolours only a button
        // that is currently disabled.
        if (isSubmitEnabled()) {
            submitButton.setTextColor(ContextCompat.getColor(this, R.color.invoice_submit_button));
            this.submitEnabled = true;
        }
    }

    private boolean isSubmitEnabled() {
        return !this.submitEnabled;
    }

    private void onConfirmOk(DialogInterface dialogInterface, int which) {
        // OK discards through the presenter; cancel below returns the presenter to the empty
        // state.
        presenter.discard();
    }

    private void onConfirmCancel(DialogInterface dialogInterface, int which) {
        presenter.showEmptyState();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request 4322 with a denied result is handled, and only the first permission is
        // checked. When Android reports that no rationale is needed after a denial, the user can
        // no longer be asked, so the denied dialog is shown instead.
        if (requestCode == 4322 &&
                PermissionUtils.isDenied(grantResults)) {

            boolean permissionRationaleRequired = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
            if (!permissionRationaleRequired) {
                PermissionUtils.showPermissionDeniedDialog(this);
            }
        }
    }

    void presentNext() {
        presenter.refresh();
    }

    @Override
    protected void onPause() {
        // Dismissing the confirmation dialog before the pause keeps it from outliving the visible
        // screen.
        showProgress();
        super.onPause();
    }

    @Override
    public void onHostDone() {
        presenter.reset();
    }
}
