/*
 * Static setters that place the payment-record store and payment-types service into a
 * PaymentSyncJob's transient fields, assigning each argument unchanged.
 */
package app.jobs;

import app.work.repository.Service2;
import work.api.PaymentTypesService;

public final class PaymentSyncJobInjector {

    public static void setRecordStore(PaymentSyncJob target, Service2 arg) {
        target.paymentRecordStore = arg;
    }

    public static void setPaymentService(PaymentSyncJob target, PaymentTypesService arg) {
        target.paymentService = arg;
    }
}
