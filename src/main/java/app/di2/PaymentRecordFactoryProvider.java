/*
 * Supplies a PaymentRecordFactory from DomainComponent.createPaymentRecordFactory, which takes no
 * inputs, returned through xc.d_2.e.
 */
package app.di2;

import work.payment.PaymentRecordFactory;

public final class PaymentRecordFactoryProvider implements xc.b_2<PaymentRecordFactory> {
  public static PaymentRecordFactory provide(DomainComponent domain) {
    return xc.d_2.e(domain.createPaymentRecordFactory());
  }
}
