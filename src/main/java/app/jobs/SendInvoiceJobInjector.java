/*
 * Static setters that fill a SendInvoiceJob's five transient collaborators: the request builder,
 * invoice API, invoice update store, signature update store and part update store.
 */
package app.jobs;

import com.briratro.work.data.model.invoice.InvoiceRequestBuilder;

import app.data.updates.InvoiceUpdatesDao;
import app.data.updates.JobDetailsSignatureUpdatesDao;
import app.data.updates.PartUpdatesDao;
import work.api.InvoiceService;

public final class SendInvoiceJobInjector {

    /**
     * Sets the InvoiceRequestBuilder that sendInvoice calls with the invoice id to build the
     * request.
     */
    public static void setInvoiceStore(SendInvoiceJob target, InvoiceRequestBuilder arg) {
        target.invoiceRequestBuilder = arg;
    }

    public static void setInvoiceApi(SendInvoiceJob target, InvoiceService arg) {
        target.invoiceApi = arg;
    }

    public static void setInvoiceUpdatesStore(SendInvoiceJob target, InvoiceUpdatesDao arg) {
        target.invoiceUpdatesStore = arg;
    }

    public static void setSignatureStore(SendInvoiceJob target, JobDetailsSignatureUpdatesDao arg) {
        target.signatureUpdatesStore = arg;
    }

    public static void setPartStore(SendInvoiceJob target, PartUpdatesDao arg) {
        target.partUpdatesStore = arg;
    }

}
