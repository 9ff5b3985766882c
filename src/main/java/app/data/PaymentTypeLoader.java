/*
 * Loads the manual payment types from WorkApi, authorised with the string from
 * SessionStore.getUserId. It converts each PaymentType into a PaymentTypeRecord and reports either
 * the list or the error to a ResultCallback.
 */
package app.data;

import com.briratro.work.data.model.PaymentType;
import com.briratro.work.data.record.PaymentTypeRecord;

import app.api.WorkApi;

import app.callback2.ResultCallback;

import app.error.ErrorCategory;

import app.util2.CommonUtils;

import work.api.PaymentTypesService;

import work.api.SessionStore;

import java.util.ArrayList;
import java.util.List;

public class PaymentTypeLoader implements PaymentTypesService {

    private final SessionStore authGuard;
    private final WorkApi paymentTypeService;

    public PaymentTypeLoader(SessionStore authGuard,
            WorkApi paymentTypeService) {
        this.authGuard = authGuard;
        this.paymentTypeService = paymentTypeService;
    }

    @Override
    public void fetchPaymentTypes(
            final ResultCallback<List<PaymentTypeRecord>> callback) {
        // The first lambda passed to z handles the list and the second handles the Throwable.
        paymentTypeService.getManualPaymentTypes(authGuard.getUserId())
                .z(paymentTypes -> deliverPaymentTypes(callback, paymentTypes),
                        error -> deliverError(callback, error));
    }

    private static void deliverPaymentTypes(ResultCallback callback,
            List paymentTypes) {
        List<PaymentTypeRecord> paymentTypeRecords = new ArrayList<>();

        // A null list is treated as empty, so success is still reported, with an empty record
        // list.
        for (Object paymentType : CommonUtils.nullToEmptyList(paymentTypes)) {
            paymentTypeRecords.add(PaymentTypeRecord.createFrom((PaymentType) paymentType));
        }

        callback.onSuccess("Payment Types Success",
                paymentTypeRecords);
    }

    private static void deliverError(ResultCallback callback,
            Throwable throwable) {
        // Both the message and the category come from the same throwable, with "Payment Types" as
        // the label for describe.
        callback.onFailure(ErrorCategory.describe(throwable, "Payment Types"),
                ErrorCategory.fromThrowable(throwable));
    }
}
