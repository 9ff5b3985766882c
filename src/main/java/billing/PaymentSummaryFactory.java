package billing;

import app.util2.StringUtils;
import app.work.repository.StringSetting;

import java.math.BigDecimal;

import paymentconfirmation.PaymentConfirmationViewModel;

/**
 * Builds the review of a payment: the amount paid and what stays due after it, both with the
 * currency symbol. For example, 100 due and 40 paid gives "$40.00" paid and "$60.00" due.
 */
public class PaymentSummaryFactory {

    private final StringSetting currency;

    public PaymentSummaryFactory(StringSetting currency) {
        this.currency = currency;
    }

    public PaymentConfirmationViewModel create(BigDecimal balance, BigDecimal amount) {
        String symbol = currency.getValue();
        return new PaymentConfirmationViewModel(
                StringUtils.formatTwoDecimalsWithPrefix(amount, symbol),
                StringUtils.formatTwoDecimalsWithPrefix(balance.subtract(amount), symbol));
    }
}
