/*
 * Turns a payment update record into a queued send: the updates source looks up the record's id,
 * and only a non-null id is passed to PaymentSaver.
 */
package work.payment;

import com.briratro.work.data.record.updates.PaymentUpdatesRecord;

import app.data.updates.PaymentUpdatesSource;

public class PaymentUpdateHandler implements PaymentUpdateListener {

    private final PaymentUpdatesSource paymentIdResolver;
    private final PaymentSaver paymentSender;

    public PaymentUpdateHandler(
            PaymentUpdatesSource paymentIdResolver,
            PaymentSaver paymentSender) {
        this.paymentIdResolver = paymentIdResolver;
        this.paymentSender = paymentSender;
    }

    @Override
    public void onPaymentUpdate(PaymentUpdatesRecord paymentUpdate) {
        Integer id = paymentIdResolver.getUpdateId(paymentUpdate);

        // No id means the update is dropped and no job is queued.
        if (id != null) {
            paymentSender.save(id);
        }
    }
}
