/*
 * Static setters that give a SendPaymentJob its job-details repository, payment API and
 * payment-updates source, each stored directly in the job's package-private field with no checks.
 */
package app.jobs;

import app.data.updates.PaymentUpdatesSource;
import app.work.repository.JobDetailsRepository;
import work.api.PaymentRepository;

public final class QueuedSyncInjector {

    public static void setSyncStore(SendPaymentJob target,
                                    JobDetailsRepository arg) {
        target.jobDetailsRepository = arg;
    }

    public static void setApi(SendPaymentJob target,
                              PaymentRepository arg) {
        target.paymentService = arg;
    }

    public static void setStore(SendPaymentJob target,
                                PaymentUpdatesSource arg) {
        target.paymentUpdatesRepository = arg;
    }
}
