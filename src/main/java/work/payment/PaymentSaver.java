/*
 * Queues a payment for sending: each save call builds one SendPaymentJob for the id through the
 * factory and hands it to the queue's addJob, without checking for duplicates.
 */
package work.payment;

import d1.Context2;

public class PaymentSaver {

    private final Context2 queue;
    private final PaymentRecordFactory recordFactory;

    public PaymentSaver(Context2 queue, PaymentRecordFactory recordFactory) {
        this.queue = queue;
        this.recordFactory = recordFactory;
    }

    public void save(int paymentId) {
        queue.addJob(recordFactory.createRecord(paymentId));
    }
}
