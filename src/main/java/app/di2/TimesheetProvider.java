/*
 * Supplies the PaymentView by combining the payment summary factory, balance formatter, payment
 * update listener and payment analytics in DomainComponent.createPaymentView, each forwarded in
 * the order received.
 */
package app.di2;

import app.payment.PaymentAnalytics;
import billing.BalanceFormatter;
import billing.PaymentSummaryFactory;
import app.ui.callbacks.PaymentView;
import work.payment.PaymentUpdateListener;

public final class TimesheetProvider implements xc.b_2<PaymentView> {
  public static PaymentView provide(DomainComponent domain, PaymentSummaryFactory repository, BalanceFormatter store, PaymentUpdateListener listener, PaymentAnalytics analytics) {
    return xc.d_2.e(domain.createPaymentView(repository, store, listener, analytics));
  }
}
