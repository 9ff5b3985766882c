/*
 * Builds the app.contracts InvoiceContract through CoreModule.provideSyncTask, which constructs a
 * new InvoiceContractImpl from the job details repository, the three update DAOs and the analytics
 * listener.
 */
package app.di2;

import app.analytics.EventListener;
import app.contracts.InvoiceContract;
import app.data.updates.CompletionNotesUpdatesDao;
import app.data.updates.InvoiceUpdatesDao;
import app.data.updates.JobDetailsPhotoUpdatesDao;
import app.work.repository.JobDetailsRepository;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class CoreFactory implements b_2<InvoiceContract> {
  public static InvoiceContract create(
      CoreModule module,
      JobDetailsRepository jobDetailsRepository,
      CompletionNotesUpdatesDao completionNotesUpdatesDao,
      InvoiceUpdatesDao invoiceUpdatesDao,
      JobDetailsPhotoUpdatesDao photoUpdatesDao,
      EventListener eventListener
  ) {
    // The module constructs one InvoiceContractImpl per call, so each call to create yields a
    // separate object; any sharing is up to the caller.
    return d_2.e(
        module.provideSyncTask(
            jobDetailsRepository,
            completionNotesUpdatesDao,
            invoiceUpdatesDao,
            photoUpdatesDao,
            eventListener
        ));
  }
}
