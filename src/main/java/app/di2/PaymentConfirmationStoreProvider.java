package app.di2;

import app.work.repository.PaymentTypeProvider;
import app.work.repository.Service2;
import app.work.repository.StringSetting;
import billing.BalanceFormatter;

public final class PaymentConfirmationStoreProvider implements xc.b_2<BalanceFormatter> {
  /**
   * DomainComponent builds the store from the string setting plus the stored and built-in payment types, forwarded in
   * the order received.
   */
  public static BalanceFormatter provide(DomainComponent domain, StringSetting setting, Service2 storedTypes, PaymentTypeProvider paymentTypes) {
    return xc.d_2.e(domain.createPaymentConfirmationStore(setting, storedTypes, paymentTypes));
  }
}
