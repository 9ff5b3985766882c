/*
 * Builds job-status and invoice objects: the status buttons presenter, the status timeline view,
 * the pending-invoice check, and the JobStatusManager that serves as the WorkFilterContract.
 * createDataSource takes a WorkFilterContract of the kind createSyncRepository returns. The module
 * keeps no state, and every call returns a new object.
 */
package app.di2;

import app.analytics.EventListener;
import app.contracts.WorkFilterContract;
import app.invoice.edit.StatusButtonsPresenter;
import jobdetails.StatusTimelinePresenter;
import app.jobdetails2.JobStatusManager;
import app.work.repository.ConfigRepository;
import app.work.repository.JobDetailsRepository;
import app.work.repository.Logger2;
import app.work.repository.Repository;
import app.data.updates.JobDetailsStatusUpdatesDao;
import app.data.updates.InvoiceUpdatesDao;
import app.questions.sync.QuestionPolicy;
import app.ui.callbacks.DetailView;
import invoice.InvoicePendingCheck;
import invoice.InvoicePendingChecker;
import sync.Context2;

public class RepositoryModule {
  StatusButtonsPresenter createDataSource(WorkFilterContract filterContract, wc.a_2<Repository> repository, wc.a_2<ConfigRepository> resourceRepository, QuestionPolicy questionPolicy) {
    // resourceRepository::get is passed as a method reference, so the ConfigRepository is fetched
    // only when StatusButtonsPresenter calls it. The Repository is handed over still wrapped.
    return new StatusButtonsPresenter(filterContract, repository, resourceRepository::get, questionPolicy);
  }

  DetailView createLocalStore(wc.a_2<JobDetailsRepository> repository, wc.a_2<JobDetailsStatusUpdatesDao> statusUpdatesDao, wc.a_2<ConfigRepository> configRepository) {
    return new StatusTimelinePresenter(repository, statusUpdatesDao, configRepository);
  }

  InvoicePendingCheck createCodec(InvoiceUpdatesDao invoiceUpdatesDao) {
    return new InvoicePendingChecker(invoiceUpdatesDao);
  }

  WorkFilterContract createSyncRepository(Logger2 logger2, JobDetailsRepository jobDetailsRepository, JobDetailsStatusUpdatesDao statusUpdatesDao, ConfigRepository resourceRepository, Context2 context2, EventListener eventListener, ae.c_2 eventBus) {
    // All seven dependencies reach JobStatusManager in parameter order.
    return new JobStatusManager(logger2, jobDetailsRepository, statusUpdatesDao, resourceRepository, context2, eventListener, eventBus);
  }
}
