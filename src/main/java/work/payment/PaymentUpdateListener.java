/*
 * Receives each payment update record; PaymentUpdateHandler implements it to queue the payment for
 * sending.
 */
package work.payment;

import com.briratro.work.data.record.updates.PaymentUpdatesRecord;

public interface PaymentUpdateListener {
    void onPaymentUpdate(PaymentUpdatesRecord paymentUpdate);
}
