/*
 * Creates a new SendInvoiceJob for each invoice number passed in.
 */
package invoice;

import app.jobs.SendInvoiceJob;

public class SyncTaskFactory {

    public SendInvoiceJob createTask(String invoiceNumber) {
        return new SendInvoiceJob(invoiceNumber);
    }
}
