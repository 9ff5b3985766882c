/*
 * Gets an InvoiceTaskSubmitter from CoreModule.provideStore, which builds it from the sync manager
 * and a SyncTaskFactory such as CacheFactory returns.
 */
package app.di2;

import invoice.InvoiceTaskSubmitter;
import invoice.SyncTaskFactory;
import sync.Context2;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class StoreFactory implements b_2<InvoiceTaskSubmitter> {
  public static InvoiceTaskSubmitter create(
      CoreModule module,
      Context2 syncManager,
      SyncTaskFactory taskFactory
  ) {
    return d_2.e(
        module.provideStore(
            syncManager, taskFactory
        ));
  }
}
