/*
 * Drives the flow for recording a payment on a work item. applyCharge stores the work and balance
 * and asks the view to show payment types. showPayment turns a positive amount into a pending
 * payment record plus a confirmation summary. onFinished tracks that record, clears it and hands
 * it to the payment queue. The view is attached through showReceipt, which must happen before any
 * call that uses the view.
 */
package jobdetails;

import billing.BalanceFormatter;
import paymentconfirmation.PaymentConfirmationViewModel;
import billing.PaymentSummaryFactory;

import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.record.PaymentTypeRecord;
import com.briratro.work.data.record.updates.PaymentUpdatesRecord;

import payment.PaymentViewCallbacks;

import java.math.BigDecimal;

import work.payment.PaymentUpdateListener;
import work.payment.PaymentUpdatesBuilder;

import app.ui.callbacks.PaymentView;

import app.payment.PaymentAnalytics;

public class PaymentPresenter implements PaymentView {
    protected PaymentViewCallbacks view;
    private WorkInfo work;
    private BigDecimal balance;
    /**
     * Built in showPayment and consumed once by onFinished; null means nothing is waiting to be
     * submitted.
     */
    private PaymentUpdatesRecord pendingPayment;
    /**
     * Set by onDataChanged and never cleared, so from then on it decides the branch taken in
     * onPaymentCancelled.
     */
    private boolean dataChanged = false;
    private final BalanceFormatter balanceFormatter;
    private final PaymentSummaryFactory paymentSummaryFactory;
    private final PaymentUpdateListener paymentQueue;
    private final PaymentAnalytics paymentTracker;

    public PaymentPresenter(BalanceFormatter balanceFormatter, PaymentSummaryFactory paymentSummaryFactory,
                            PaymentUpdateListener paymentQueue, PaymentAnalytics paymentTracker) {
        this.balanceFormatter = balanceFormatter;
        this.paymentSummaryFactory = paymentSummaryFactory;
        this.paymentQueue = paymentQueue;
        this.paymentTracker = paymentTracker;
    }

    private PaymentUpdatesRecord createPaymentRecord(BigDecimal amount, PaymentTypeRecord paymentType,
                                                     String reference, String note) {
        // The record is tied to the work's key, so applyCharge must have set work first; a null
        // work throws NullPointerException here.
        return new PaymentUpdatesBuilder()
                .withJobPk(work.getWorkPk())
                .withAmount(amount)
                .withPaymentType(paymentType)
                .withNotes(note)
                .withReferenceNumber(reference)
                .build();
    }

    @Override
    public void showPayment(BigDecimal amount, PaymentTypeRecord paymentType, String reference, String note) {
        // Zero or negative amounts, such as 0.00 or -5, create no record and open the review
        // dialog instead.
        if (amount.compareTo(BigDecimal.ZERO) <= 0) {
            view.showReviewDialog();
        } else {
            pendingPayment = createPaymentRecord(amount, paymentType, reference, note);
            view.showReview(createSummary(amount));
        }
    }

    @Override
    public void onPaymentCancelled() {
        if (dataChanged) {
            view.onPaymentError();
        } else {
            view.showProgress();
        }
    }

    @Override
    public void setAmount(BigDecimal amount) {
        // Loading is set true for any non-zero amount, negatives included. compareTo ignores
        // scale, so 0.00 counts as zero.
        view.setLoading(amount.compareTo(BigDecimal.ZERO) != 0);
        view.onPaymentDone();
    }

    @Override
    public void onFinished() {
        // The record is copied to a local and the field cleared before queueing, so a second
        // onFinished without a new showPayment does nothing.
        PaymentUpdatesRecord pendingPayment = this.pendingPayment;
        if (pendingPayment != null) {
            paymentTracker.trackPayment(pendingPayment, work);
            this.pendingPayment = null;
            paymentQueue.onPaymentUpdate(pendingPayment);
            view.hideProgress();
        }
    }

    @Override
    public void applyCharge(WorkInfo work, BigDecimal balance) {
        this.work = work;
        this.balance = balance;
        // showReceipt must come first. balance is kept for the confirmation summary.
        view.showPaymentTypes(balanceFormatter.format(balance));
    }

    private PaymentConfirmationViewModel createSummary(BigDecimal amount) {
        // The summary compares the balance stored by applyCharge with the entered amount.
        return paymentSummaryFactory.create(balance, amount);
    }

    @Override
    public void showReceipt(PaymentViewCallbacks view) {
        this.view = view;
    }

    @Override
    public void clearAmount() {
        view.showProgress();
    }

    @Override
    public void onSubmit() {
        // Stores null as the view, so showReceipt must be called again before any later call that
        // touches the view.
        showReceipt(null);
    }

    @Override
    public void onDataChanged() {
        dataChanged = true;
    }
}
