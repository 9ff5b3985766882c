/*
 * Builds a SendInvoiceJob for the given invoice number through SyncTaskFactory and adds it to the
 * task queue, one job per submit call.
 */
package invoice;

import sync.Context2;

import app.jobs.SendInvoiceJob;

public class InvoiceTaskSubmitter {

    private final Context2 taskQueue;
    private final SyncTaskFactory taskFactory;

    public InvoiceTaskSubmitter(Context2 queue, SyncTaskFactory factory) {
        this.taskQueue = queue;
        this.taskFactory = factory;
    }

    public void submit(String invoiceNumber) {

        final SendInvoiceJob task = taskFactory.createTask(invoiceNumber);
        taskQueue.addJob(task);
    }
}
