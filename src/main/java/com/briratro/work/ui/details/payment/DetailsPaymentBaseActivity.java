/*
 * Drives the payment form: it owns the view fields, wires user input to the PaymentView presenter
 * and implements the callbacks the presenter uses to update the screen. initPresenter sets up the
 * toolbar and the required label, registers the activity with showReceipt and passes workInfo and
 * amountDue to applyCharge. The presenter answers through showPaymentTypes, which fills the form
 * and starts the animations. Edits to any of the three inputs notify onDataChanged, and submit
 * reads the form into showPayment. Review, discard and finish paths run through the remaining
 * callbacks.
 */
package com.briratro.work.ui.details.payment;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.base.ui.BaseActivity;
import app.ui.callbacks.PaymentView;
import app.di4.PaymentInjector;
import app.util2.AmountFormatter;
import app.util2.SimpleTextWatcher;
import app.util2.SpanUtils;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.record.PaymentTypeRecord;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;

import payment.PaymentReviewDialog;
import payment.PaymentTypeAdapter;
import payment.PaymentViewCallbacks;
import paymentconfirmation.DetailsViewModel;
import paymentconfirmation.PaymentConfirmationViewModel;
import androidx.core.content.ContextCompat;

public class DetailsPaymentBaseActivity extends BaseActivity implements PaymentViewCallbacks {

    View detailsValueHolder;
    View paymentHolder;
    View paymentFormContentHolder;
    View paymentFooter;

    Spinner paymentTypesSpinner;

    TextView amountDueView;
    TextView amountReceivedLabel;

    Toolbar toolbar;

    EditText amountReceivedInput;
    EditText paymentReferenceInput;
    EditText paymentNotesInput;

    TextInputLayout amountReceivedLayout;

    Button submitButton;

    /**
     * Assigned from outside through DetailsPaymentPresenterBinder; it must be set before
     * initPresenter or any input callback runs.
     */
    PaymentView presenter;

    BigDecimal amountDue;
    WorkInfo workInfo;
    private AmountFormatter amountFormatter;
    private PaymentReviewDialog reviewDialog;

    /**
     * Shared by all three inputs, so an edit to the amount, reference or notes notifies the
     * presenter in the same way.
     */
    private SimpleTextWatcher amountTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            presenter.onDataChanged();
        }
    };

    private void formatRequiredLabel() {
        // The label's current text and the required symbol are passed to
        // SpanUtils.buildColoredText together with payment_required_field_color, and the returned
        // span replaces the label text.
        String text = amountReceivedLabel.getText().toString();
        String requiredSymbol = getString(R.string.details_payment_required_icon);
        SpannableStringBuilder str = SpanUtils.buildColoredText(text, requiredSymbol,
                ContextCompat.getColor(this, R.color.payment_required_field_color));
        amountReceivedLabel.setText(str);
    }

    private void setupPaymentTypes(PaymentTypeRecord[] paymentTypes) {
        PaymentTypeAdapter adapter = new PaymentTypeAdapter(this, paymentTypes);
        paymentTypesSpinner.setAdapter(adapter);
    }

    /**
     * Confirming the discard dialog closes it and tells the presenter to clear the amount.
     */
    private void onDiscardConfirmed(DialogInterface dialog, int id) {
        dialog.dismiss();
        presenter.clearAmount();
    }

    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Called from showPaymentTypes, so the formatter exists only once the presenter has delivered
     * the model; each call creates a new formatter bound to amountReceivedInput.
     */
    private void setupAmountFormatter(String amountDue) {
        amountFormatter = new AmountFormatter(amountReceivedInput, amountDue);
        amountFormatter.setListener(this::onAmountChanged);
    }

    /**
     * Parsed amounts from the formatter go straight to the presenter.
     */
    private void onAmountChanged(BigDecimal amount) {
        presenter.setAmount(amount);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            String title = getString(R.string.details_payment_title);
            actionBar.setTitle(title);
        }
    }

    @Override
    public void showReviewDialog() {
        // Shows the invalid-amount message under the amount field; onPaymentDone turns the error
        // display off again.
        amountReceivedLayout.setErrorEnabled(true);
        amountReceivedLayout.setError(getString(R.string.details_payment_invalid_amount));
    }

    @Override
    protected void setupViews() {
        PaymentInjector.PaymentInjectorFactory.fromAppComponent(getThorApp().getAppComponent()).injectPayment(this);
    }

    /**
     * Needs the views bound and the presenter set; the generated subclass calls it at the end of
     * x1.
     */
    public void initPresenter() {
        setupToolbar();
        formatRequiredLabel();
        presenter.showReceipt(this);
        presenter.applyCharge(workInfo, amountDue);
        amountReceivedInput.addTextChangedListener(amountTextWatcher);
        paymentReferenceInput.addTextChangedListener(amountTextWatcher);
        paymentNotesInput.addTextChangedListener(amountTextWatcher);
    }

    @Override
    public void showPaymentTypes(DetailsViewModel model) {
        amountDueView.setText(model.getAmountDueDisplay());
        // The hint is formatted with the raw due amount, while amountDueView shows the display
        // form.
        amountReceivedInput.setHint(getString(R.string.details_payment_amount_received_hint, model.getAmountDue()));
        setupAmountFormatter(model.getAmountDue());
        setupPaymentTypes(model.getPaymentTypes());
        startAnimations();
    }

    public void onSubmit() {
        // Relies on showPaymentTypes having created amountFormatter; the spinner's selected item
        // is cast to PaymentTypeRecord.
        BigDecimal amountReceived = amountFormatter.getAmount();
        PaymentTypeRecord payment = (PaymentTypeRecord) paymentTypesSpinner.getSelectedItem();
        String reference = paymentReferenceInput.getText().toString();
        String notes = paymentNotesInput.getText().toString();
        presenter.showPayment(amountReceived, payment, reference, notes);
    }

    public void startAnimations() {

        new DetailsPaymentAnimator.Builder(this)
                .setAmountView(detailsValueHolder)
                .setContentView(paymentFormContentHolder)
                .setFormView(paymentHolder)
                .setFooterView(paymentFooter)
                .build()
                .startAnimations();

    }

    @Override
    protected void onDestroy() {
        // The presenter's onSubmit is called when the activity is destroyed, before the base class
        // tears down.
        presenter.onSubmit();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The review dialog is dismissed on pause and its reference dropped, so a later pause
        // skips this step and showReview builds a fresh dialog.
        if (reviewDialog != null) {
            reviewDialog.dismiss();
            reviewDialog = null;
        }
        super.onPause();
    }

    @Override
    public void showReview(PaymentConfirmationViewModel model) {
        reviewDialog = new PaymentReviewDialog();
        // The presenter is the dialog's payment callback, so choices in the dialog go to the
        // presenter rather than to this activity.
        reviewDialog.setPaymentCallback(presenter);
        reviewDialog.setReviewModel(model);
        reviewDialog.show(getSupportFragmentManager(), null /* no tag */);
    }

    @Override
    public void showProgress() {
        // Closes the screen without setting a result, unlike hideProgress, which reports RESULT_OK
        // first.
        finish();
    }

    @Override
    public void hideProgress() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setLoading(boolean loading) {
        // true picks payment_submit_button for the submit text color; false picks nobel.
        int resId = loading ? R.color.payment_submit_button : R.color.nobel;
        int color = ContextCompat.getColor(this, resId);
        submitButton.setTextColor(color);
    }

    @Override
    public void onPaymentDone() {
        amountReceivedLayout.setErrorEnabled(false);
    }

    @Override
    public void onPaymentError() {
        // Asks whether to discard changes; OK runs onDiscardConfirmed, and Cancel only closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.details_discard_changes_warning)
                .setPositiveButton(R.string.ok, this::onDiscardConfirmed)
                .setNegativeButton(R.string.cancel, DetailsPaymentBaseActivity::dismissDialog)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back, including the toolbar's home item, goes only to the presenter; super.onBackPressed
        // is not called, so this method itself does not close the screen.
        presenter.onPaymentCancelled();
    }

}
