/*
 * Gets an InvoiceCancelService from CoreModule.provideQueue, which constructs a new one from the
 * sync manager and the invoice updates DAO.
 */
package app.di2;

import app.data.updates.InvoiceUpdatesDao;
import invoice.InvoiceCancelService;
import sync.Context2;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class QueueFactory implements b_2<InvoiceCancelService> {
  public static InvoiceCancelService create(CoreModule module, Context2 syncManager, InvoiceUpdatesDao invoiceUpdatesDao) {
    return d_2.e(module.provideQueue(syncManager, invoiceUpdatesDao));
  }
}
