/*
 * Supplies the PaymentSaver by giving the Context2 and the PaymentRecordFactory to
 * DomainComponent.createPaymentSaver, so the record factory must be available before the saver can
 * be built.
 */
package app.di2;

import sync.Context2;
import work.payment.PaymentRecordFactory;
import work.payment.PaymentSaver;

public final class PaymentSaverProvider implements xc.b_2<PaymentSaver> {
  public static PaymentSaver provide(DomainComponent domain, Context2 context2, PaymentRecordFactory recordFactory) {
    return xc.d_2.e(domain.createPaymentSaver(context2, recordFactory));
  }
}
