/*
 * Supplies the PaymentUpdateListener by giving the payment saver and the payment updates source to
 * DomainComponent.createPaymentUpdateListener, then returning the result through xc.d_2.e.
 */
package app.di2;

import app.data.updates.PaymentUpdatesSource;
import work.payment.PaymentSaver;
import work.payment.PaymentUpdateListener;

public final class DispatchProvider implements xc.b_2<PaymentUpdateListener> {
  public static PaymentUpdateListener provide(DomainComponent domain, PaymentSaver paymentSaver, PaymentUpdatesSource paymentUpdatesSource) {
    return xc.d_2.e(domain.createPaymentUpdateListener(paymentSaver, paymentUpdatesSource));
  }
}
