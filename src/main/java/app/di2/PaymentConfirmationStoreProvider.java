package app.di2;

import app.work.repository.PaymentConfirmationSettings;
import app.work.repository.PaymentSettings;
import app.work.repository.StringSetting;
import paymentconfirmation.PaymentConfirmationStore;

public final class PaymentConfirmationStoreProvider implements xc.b_2<PaymentConfirmationStore> {
  /**
   * DomainComponent builds the store from the string setting plus the payment and confirmation
   * settings, forwarded in the order received.
   */
  public static PaymentConfirmationStore provide(DomainComponent domain, StringSetting setting, PaymentSettings paymentSettings, PaymentConfirmationSettings confirmationSettings) {
    return xc.d_2.e(domain.createPaymentConfirmationStore(setting, paymentSettings, confirmationSettings));
  }
}
