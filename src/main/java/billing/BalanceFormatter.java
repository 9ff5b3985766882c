package billing;

import app.util2.StringUtils;
import app.work.repository.PaymentTypeProvider;
import app.work.repository.Service2;
import app.work.repository.StringSetting;

import com.briratro.work.data.record.PaymentTypeRecord;

import java.math.BigDecimal;
import java.util.List;

import paymentconfirmation.DetailsViewModel;

/**
 * Builds the payment form's opening values from the amount due: the amount with the currency
 * symbol, the bare amount, and the payment types currently stored.
 */
public class BalanceFormatter {

    private final StringSetting currency;
    private final Service2 storedTypes;
    private final PaymentTypeProvider paymentTypes;

    public BalanceFormatter(StringSetting currency, Service2 storedTypes, PaymentTypeProvider paymentTypes) {
        this.currency = currency;
        this.storedTypes = storedTypes;
        this.paymentTypes = paymentTypes;
    }

    /**
     * The types that PaymentSyncJob stored from the server; until any are stored, the built-in
     * cash type.
     */
    public DetailsViewModel format(BigDecimal balance) {
        List<PaymentTypeRecord> types = storedTypes.getAll();
        if (types.isEmpty()) {
            types = paymentTypes.getPaymentTypes();
        }
        return new DetailsViewModel(
                StringUtils.formatTwoDecimalsWithPrefix(balance, currency.getValue()),
                StringUtils.formatTwoDecimals(balance),
                types.toArray(new PaymentTypeRecord[0]));
    }
}
