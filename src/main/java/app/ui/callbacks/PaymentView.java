/*
 * Declares payment screen callbacks and extends FinishListener, so implementers also receive
 * onFinished. It covers setting, clearing and charging BigDecimal amounts, showing a payment with
 * its type, reference and note, receipts, submission, cancellation and data changes.
 */
package app.ui.callbacks;

import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.record.PaymentTypeRecord;
import payment.PaymentViewCallbacks;

import java.math.BigDecimal;

public interface PaymentView extends FinishListener
{
    void clearAmount();

    void applyCharge(WorkInfo work, BigDecimal amount);

    void onDataChanged();

    void showReceipt(PaymentViewCallbacks callbacks);

    void onSubmit();

    void setAmount(BigDecimal amount);

    void onPaymentCancelled();

    void showPayment(BigDecimal amount, PaymentTypeRecord type, String ref, String note);
}
