package app.di2;

import app.work.repository.StringSetting;
import paymentconfirmation.PaymentConfirmationRepository;

public final class ShiftRepositoryProvider implements xc.b_2<PaymentConfirmationRepository> {
  /**
   * DomainComponent builds the PaymentConfirmationRepository from the single StringSetting given.
   */
  public static PaymentConfirmationRepository provide(DomainComponent domain, StringSetting setting) {
    return xc.d_2.e(domain.createPaymentConfirmationRepository(setting));
  }
}
