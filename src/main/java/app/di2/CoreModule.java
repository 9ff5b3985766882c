/*
 * Constructs the invoice and job details objects of the core graph, building a new instance on
 * every call and keeping no state. The methods chain through their parameters: provideRepository
 * yields the InvoiceUpdatesDao that provideSyncTask, provideQueue and provideInvoiceRepository
 * take, and provideSyncTask yields the InvoiceContract that provideCardPresenter,
 * provideRoutePresenter and provideMapPresenter wrap. provideCache yields the SyncTaskFactory that
 * provideStore needs. Each method here is called by one static factory in this package.
 */
package app.di2;

import app.analytics.EventListener;
import app.contracts.InvoiceContract;
import app.contracts.JobDetailsSyncContract;
import app.data.repository.InvoiceUpdatesRepository;
import app.data.updates.CompletionNotesUpdatesDao;
import app.data.updates.InvoiceUpdatesDao;
import app.data.updates.JobDetailsPhotoUpdatesDao;
import editnote.EditNotePresenter;
import app.jobdetails2.InvoiceContractImpl;
import app.sync.SignatureFileNamer;
import app.work.repository.JobDetailsRepository;
import app.work.repository.Repository;
import app.work.repository.TaxRateModel;
import app.work2.DetailsContract;
import app.work2.DetailsPresenter;
import app.work2.InvoicePresenter;
import app.work2.WorkStatusListener;
import com.briratro.work.data.model.invoice.InvoiceRequestBuilder;
import invoice.InvoiceCancelService;
import invoice.InvoiceTaskSubmitter;
import invoice.SyncTaskFactory;
import sync.Context2;

public class CoreModule {

  InvoiceContract provideSyncTask(
      JobDetailsRepository jobDetailsRepository,
      CompletionNotesUpdatesDao completionNotesUpdatesDao,
      InvoiceUpdatesDao invoiceUpdatesDao,
      JobDetailsPhotoUpdatesDao photoUpdatesDao,
      EventListener eventListener
  ) {
    return new InvoiceContractImpl(jobDetailsRepository, completionNotesUpdatesDao, invoiceUpdatesDao, photoUpdatesDao, eventListener);
  }

  /**
   * Takes the same InvoiceUpdatesDao type as provideSyncTask and provideInvoiceRepository; whether
   * they get one shared instance depends on the caller.
   */
  InvoiceCancelService provideQueue(Context2 syncManager, InvoiceUpdatesDao invoiceUpdatesDao) {
    return new InvoiceCancelService(syncManager, invoiceUpdatesDao);
  }

  DetailsContract provideCardPresenter(InvoiceContract invoiceContract) {

    return new DetailsPresenter(invoiceContract);
  }

  /**
   * Returns the app.work2 InvoiceContract, a different type from the app.contracts InvoiceContract
   * it takes, which is why the return type is written fully qualified.
   */
  app.work2.InvoiceContract provideRoutePresenter(
      InvoiceContract invoiceContract,
      Repository repository,
      JobDetailsSyncContract syncContract
  ) {
    return new InvoicePresenter(invoiceContract, repository, syncContract);
  }

  /**
   * Builds a WorkStatusListener and hands it out as an EditNotePresenter;
   * DataModule.provideEditNotePresenter returns the same type built differently, so which one a
   * caller gets depends on the factory it uses.
   */
  EditNotePresenter provideMapPresenter(InvoiceContract invoiceContract) {
    return new WorkStatusListener(invoiceContract);
  }

  InvoiceRequestBuilder provideInvoiceRepository(
      InvoiceUpdatesDao invoiceUpdatesDao,
      TaxRateModel taxRateModel,
      JobDetailsRepository jobDetailsRepository
  ) {
    return new InvoiceRequestBuilder(invoiceUpdatesDao, taxRateModel, jobDetailsRepository);
  }

  /**
   * Takes no inputs, so every call gives a new InvoiceUpdatesRepository unconnected to any made
   * before.
   */
  InvoiceUpdatesDao provideRepository() {
    return new InvoiceUpdatesRepository();
  }

  SyncTaskFactory provideCache() {
    return new SyncTaskFactory();
  }

  /**
   * Needs a SyncTaskFactory such as provideCache returns, together with the Context2 sync manager.
   */
  InvoiceTaskSubmitter provideStore(Context2 syncManager, SyncTaskFactory taskFactory) {
    return new InvoiceTaskSubmitter(syncManager, taskFactory);
  }

  SignatureFileNamer provideLogger() {
    return new SignatureFileNamer();
  }
}
