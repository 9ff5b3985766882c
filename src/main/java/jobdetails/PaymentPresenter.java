package jobdetails;

import billing.BalanceFormatter;
import billing.PaymentSummary;
import billing.PaymentSummaryFactory;

import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.record.PaymentTypeRecord;
import com.briratro.work.data.record.updates.PaymentUpdatesRecord;

import contracts.PaymentContract;

import java.math.BigDecimal;

import paymentsync.PaymentQueue;
import paymentsync.PaymentUpdatesRecordBuilder;

import app.ui.callbacks.PaymentView;

import tracking.PaymentTracker;

public class PaymentPresenter implements PaymentContract {
    protected PaymentView view;
    private WorkInfo work;
    private BigDecimal balance;
    private PaymentUpdatesRecord pendingPayment;
    private boolean dataChanged = false;
    private final BalanceFormatter balanceFormatter;
    private final PaymentSummaryFactory paymentSummaryFactory;
    private final PaymentQueue paymentQueue;
    private final PaymentTracker paymentTracker;

    public PaymentPresenter(BalanceFormatter balanceFormatter, PaymentSummaryFactory paymentSummaryFactory,
                            PaymentQueue paymentQueue, PaymentTracker paymentTracker) {
        this.balanceFormatter = balanceFormatter;
        this.paymentSummaryFactory = paymentSummaryFactory;
        this.paymentQueue = paymentQueue;
        this.paymentTracker = paymentTracker;
    }

    private PaymentUpdatesRecord createPaymentRecord(BigDecimal amount, PaymentTypeRecord paymentType,
                                                     String reference, String note) {
        return new PaymentUpdatesRecordBuilder()
                .workId(work.getId())
                .amount(amount)
                .paymentType(paymentType)
                .note(note)
                .reference(reference)
                .build();
    }

    @Override
    public void onPaymentEntered(BigDecimal amount, PaymentTypeRecord paymentType, String reference, String note) {
        // Zero and negative amounts are rejected, even though Save is enabled for any nonzero
        // amount.
        if (amount.compareTo(BigDecimal.ZERO) <= 0) {
            view.showInvalidAmountError();
        } else {
            // Built now but queued only after confirmation. A later valid entry replaces it.
            pendingPayment = createPaymentRecord(amount, paymentType, reference, note);
            view.showPaymentConfirmation(createSummary(amount));
        }
    }

    @Override
    public void onBackPressed() {
        // Reports a result only after onDataChanged has been called at least once.
        if (dataChanged) {
            view.closeWithResult();
        } else {
            view.close();
        }
    }

    @Override
    public void onAmountChanged(BigDecimal amount) {
        view.setSaveEnabled(amount.compareTo(BigDecimal.ZERO) != 0);
        view.clearError();
    }

    @Override
    public void onPaymentConfirmed() {
        PaymentUpdatesRecord pendingPayment = this.pendingPayment;
        // Confirming before any valid amount has been entered does nothing.
        if (pendingPayment != null) {
            paymentTracker.trackPayment(pendingPayment, work);
            paymentQueue.enqueue(this.pendingPayment);
            view.showPaymentSaved();
        }
    }

    @Override
    public void init(WorkInfo work, BigDecimal balance) {
        this.work = work;
        this.balance = balance;
        // setView must come first. balance is kept for the confirmation summary.
        view.showBalance(balanceFormatter.format(balance));
    }

    private PaymentSummary createSummary(BigDecimal amount) {
        return paymentSummaryFactory.create(balance, amount);
    }

    @Override
    public void setView(PaymentView view) {
        this.view = view;
    }

    @Override
    public void onCancelClicked() {
        view.close();
    }

    @Override
    public void detachView() {
        setView(null);
    }

    @Override
    public void onDataChanged() {
        dataChanged = true;
    }
}
