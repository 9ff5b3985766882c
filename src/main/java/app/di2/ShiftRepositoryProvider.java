package app.di2;

import app.work.repository.StringSetting;
import billing.PaymentSummaryFactory;

public final class ShiftRepositoryProvider implements xc.b_2<PaymentSummaryFactory> {
  /**
   * DomainComponent builds the PaymentSummaryFactory from the single StringSetting given.
   */
  public static PaymentSummaryFactory provide(DomainComponent domain, StringSetting setting) {
    return xc.d_2.e(domain.createPaymentConfirmationRepository(setting));
  }
}
