package work.api;

import app.callback2.ResultCallback;
import com.briratro.work.data.model.invoice.InvoiceRequest;

/**
 * Service used to submit invoices.
 */
public interface InvoiceService {

    /**
     * Submit an invoice.
     *
     * @param invoiceRequest the submit invoice request, containing invoice data.
     * @param callback       callback for success or error.
     */
    void submitInvoice(InvoiceRequest invoiceRequest, ResultCallback<Void> callback);
}
