/*
 * Declares one call that hands the list of payment type records to a ResultCallback.
 */
package work.api;

import com.briratro.work.data.record.PaymentTypeRecord;

import app.callback2.ResultCallback;

import java.util.List;

public interface PaymentTypesService {
    void fetchPaymentTypes(ResultCallback<List<PaymentTypeRecord>> callback);
}
