/*
 * Wraps a payment id in a new SendPaymentJob; PaymentSaver calls it for each payment it queues.
 */
package work.payment;

import app.jobs.SendPaymentJob;

public class PaymentRecordFactory {

    public SendPaymentJob createRecord(int paymentId) {
        return new SendPaymentJob(paymentId);
    }
}
