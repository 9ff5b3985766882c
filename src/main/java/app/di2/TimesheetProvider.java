package app.di2;

import app.payment.PaymentAnalytics;
import app.ui.callbacks.PaymentView;
import paymentconfirmation.PaymentConfirmationRepository;
import paymentconfirmation.PaymentConfirmationStore;
import work.payment.PaymentUpdateListener;

public final class TimesheetProvider implements xc.b_2<PaymentView> {
  /**
   * DomainComponent builds the PaymentView; the four payment collaborators are forwarded in the
   * order received.
   */
  public static PaymentView provide(DomainComponent domain, PaymentConfirmationRepository repository, PaymentConfirmationStore store, PaymentUpdateListener listener, PaymentAnalytics analytics) {
    return xc.d_2.e(domain.createPaymentView(repository, store, listener, analytics));
  }
}
