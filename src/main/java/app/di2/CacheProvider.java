/*
 * Supplies PaymentAnalytics by passing the event listener to
 * DomainComponent.createPaymentAnalytics and returning that result through xc.d_2.e.
 */
package app.di2;

import app.analytics.EventListener;
import app.payment.PaymentAnalytics;

public final class CacheProvider implements xc.b_2<PaymentAnalytics> {
  public static PaymentAnalytics provide(DomainComponent domain, EventListener listener) {
    return xc.d_2.e(domain.createPaymentAnalytics(listener));
  }
}
