/*
 * Builds the presenters, gateways and contracts behind the job details screens, each as a new
 * object per call, from a module that holds no fields. Several results feed other methods here:
 * createTimeService's PhotoStorageContract goes to createStatusService and createWorkflowService,
 * createTripService's AttachmentContract to createReportService and createWorkflowService,
 * createCacheService's JobDetailsContract to createAnalyticsService and createWorkflowService,
 * createSyncService's WorkSummaryContract to createMessageService, and createDriverService's
 * JobDetailsDataSource to createSettingsService. Methods without the public modifier can be called
 * only from inside package app.di2.
 */
package app.di2;

import app.analytics.EventListener;
import app.contracts.AttachmentContract;
import app.contracts.InvoiceContract;
import app.contracts.JobDetailsContract;
import app.contracts.JobDetailsDataSource;
import app.contracts.JobDetailsEditor;
import app.contracts.PhotoStorageContract;
import app.contracts.PhotoUpdateMerger;
import app.contracts.WorkDataContract;
import app.contracts.WorkFilterContract;
import app.contracts.WorkSummaryContract;
import app.contracts.JobDetailsSyncContract;
import app.data.updates.CompletionNotesUpdatesDao;
import app.data.updates.CustomFieldsUpdatesDao;
import app.data.updates.JobDetailsPhotoUpdatesDao;
import app.data.updates.JobDetailsSignatureUpdatesDao;
import app.data.updates.JobDetailsStatusUpdatesDao;
import app.data.updates.PartAndProductRemoteIdsSource;
import app.data.updates.PartUpdatesDao;
import app.data.updates.PaymentUpdatesSource;
import app.download2.DocumentsDownloaderController;
import app.download2.DownloadableFileSource;
import app.files.FileRepository;
import app.files.PathProvider;
import app.invoice.edit.CustomFieldUpdateHandler;
import jobdetails.AttachmentPresenter;
import jobdetails.CompletionNotesPresenter;
import jobdetails.CustomFieldsPresenter;
import jobdetails.DocumentPresenter;
import jobdetails.EquipmentPresenter;
import jobdetails.JobDetailsPresenter;
import jobdetails.JobDetailsPresenter2;
import jobdetails.JobItemsPresenter;
import jobdetails.PhotoUploadPresenter;
import jobdetails.SignatureListPresenter;
import jobdetails.StatusPresenter;
import app.jobsync.FetchSingleJobUseCaseFactory;
import app.jobsync.SyncManager;
import app.location.LocationEventListener;
import app.location.LocationUpdateCallback;
import app.location.LocationUpdateListener;
import app.ui.callbacks.BillingView;
import app.ui.callbacks.CameraActionListener;
import app.ui.callbacks.MessageListener;
import app.ui.callbacks.ImagePickerView;
import app.ui.callbacks.ItemListView;
import app.ui.callbacks.JobActionListener;
import app.ui.callbacks.JobListView;
import app.ui.callbacks.StartView;
import app.ui.callbacks.TrackingView;
import app.ui.callbacks.WorkerDetailsView;
import app.util2.AnalyticsEventBuilder;
import app.work.repository.ConfigRepository;
import app.work.repository.JobDetailsRepository;
import app.work.repository.Repository;
import app.work.repository.StringSetting;
import app.work.repository.OnboardingPreferences;
import app.jobdetails2.BaseJobDetailsPresenter;
import app.jobdetails2.JobPartsPresenter;
import app.jobdetails2.JobPhotosPresenter;
import app.jobdetails2.JobDetailsGateway;
import app.jobdetails2.FileDownloadManager;
import app.jobdetails2.PartCostCalculator;
import app.jobdetails2.TeldeRioSource;
import app.jobdetails2.WorkDataGateway;
import telderio.presenter.TeldeRioListPresenter;
import connectivity.ConnectivityChecker;
import events.EventBus;
import invoice.InvoiceCancelService;
import invoice.InvoicePendingCheck;
import invoice.InvoiceTaskSubmitter;
import pastworklist.ListPresenter;
import presenters.PickerPresenter;
import scheduling.Scheduler;
import app.sync.DataStore;
import sync.Context2;
import work.api.WorkService;

public class ServiceModule {
  public JobActionListener createAuthService(wc.a_2<JobDetailsRepository> repository, wc.a_2<CustomFieldsUpdatesDao> fieldsUpdatesDao, SyncManager syncManager) {
    // The repository and the custom-field update DAO stay wrapped in wc.a_2; only the sync manager
    // is passed unwrapped.
    return new CustomFieldsPresenter(repository, fieldsUpdatesDao, syncManager);
  }

  public StartView createSessionService(wc.a_2<JobDetailsRepository> repository, wc.a_2<JobDetailsSignatureUpdatesDao> updatesDao, PathProvider pathProvider) {
    // SignatureListPresenter gets the wrapped repository, the wrapped signature update DAO and the
    // path provider, in parameter order.
    return new SignatureListPresenter(repository, updatesDao, pathProvider);
  }

  ItemListView createLocationService(JobDetailsRepository repository, wc.a_2<JobDetailsStatusUpdatesDao> statusUpdatesDao, wc.a_2<ConfigRepository> configRepository) {
    // configRepository::get delays fetching the ConfigRepository until StatusPresenter calls it.
    // The repository arrives already unwrapped, and the status DAO stays wrapped.
    return new StatusPresenter(repository, statusUpdatesDao, configRepository::get);
  }

  PickerPresenter createJobService(wc.a_2<JobDetailsRepository> repository, wc.a_2<CustomFieldsUpdatesDao> fieldsUpdatesDao, wc.a_2<Context2> context, EventListener eventListener) {
    // CustomFieldUpdateHandler receives three wrapped inputs (repository, field update DAO and
    // Context2) and the event listener directly.
    return new CustomFieldUpdateHandler(repository, fieldsUpdatesDao, context, eventListener);
  }

  AttachmentContract createTripService(JobDetailsRepository repository, JobDetailsPhotoUpdatesDao updatesDao, FileRepository fileRepository, DataStore dataStore, PhotoUpdateMerger updateMerger, DownloadableFileSource downloadableFileSource, ConnectivityChecker checker) {
    // The seven inputs reach JobPhotosPresenter in parameter order, including the downloadable
    // file source and connectivity checker that createTimeService also takes.
    return new JobPhotosPresenter(repository, updatesDao, fileRepository, dataStore, updateMerger, downloadableFileSource, checker);
  }

  CameraActionListener createStatusService(PhotoStorageContract repository) {
    // DocumentPresenter depends only on a PhotoStorageContract, such as the FileDownloadManager
    // that createTimeService returns.
    return new DocumentPresenter(repository);
  }

  public MessageListener createUserService(JobDetailsRepository jobDetailsRepository) {
    // EquipmentPresenter needs nothing but the job details repository.
    return new EquipmentPresenter(jobDetailsRepository);
  }

  JobDetailsDataSource createDriverService(LocationUpdateListener locationUpdateListener, LocationUpdateCallback locationUpdateCallback, LocationEventListener locationEventListener, FetchSingleJobUseCaseFactory jobUseCaseFactory, JobDetailsRepository repository, WorkFilterContract workFilterContract, SyncManager syncManager, Scheduler scheduler, EventListener eventListener) {
    // A new AnalyticsEventBuilder is created inline on each call, so each BaseJobDetailsPresenter
    // gets its own builder, placed after the nine forwarded parameters.
    return new BaseJobDetailsPresenter(locationUpdateListener, locationUpdateCallback, locationEventListener, jobUseCaseFactory, repository, workFilterContract, syncManager, scheduler, eventListener, new AnalyticsEventBuilder());
  }

  public WorkerDetailsView createVehicleService(JobDetailsRepository jobDetailsRepository, EventListener eventListener) {
    // This JobDetailsPresenter is the imported jobdetails.JobDetailsPresenter, a different class
    // from the fully qualified app.jobdetails2.JobDetailsPresenter that createEventService builds.
    return new JobDetailsPresenter(jobDetailsRepository, eventListener);
  }

  JobListView createFormService(JobDetailsRepository repository, CompletionNotesUpdatesDao completionNotesUpdatesDao, SyncManager syncManager, WorkFilterContract workFilterContract) {
    // Forwards the repository, completion-notes DAO, sync manager and work filter contract to
    // CompletionNotesPresenter in parameter order.
    return new CompletionNotesPresenter(repository, completionNotesUpdatesDao, syncManager, workFilterContract);
  }

  WorkSummaryContract createSyncService(JobDetailsRepository workDataSource, Repository repository, PartUpdatesDao partUpdatesDao, Context2 context2, StringSetting settingRepository, OnboardingPreferences<Boolean> onboardingPreferences, InvoiceContract invoiceContract, PaymentUpdatesSource paymentUpdatesSource, PartAndProductRemoteIdsSource idsSource) {
    // The nine inputs go to JobPartsPresenter in parameter order. workDataSource is the
    // JobDetailsRepository and repository is the plain Repository, two different types.
    return new JobPartsPresenter(workDataSource, repository, partUpdatesDao, context2, settingRepository, onboardingPreferences, invoiceContract, paymentUpdatesSource, idsSource);
  }

  JobItemsPresenter createMessageService(wc.a_2<Repository> repository, StringSetting settingRepository, OnboardingPreferences<Boolean> onboardingPreferences, PartCostCalculator partCostCalculator, WorkSummaryContract workSummaryContract, InvoicePendingCheck invoicePendingChecker, InvoiceCancelService cancelService, EventListener eventListener) {
    // Only the Repository is wrapped in wc.a_2; the other seven inputs, including the
    // pending-invoice check and cancel service, are passed directly in parameter order.
    return new JobItemsPresenter(repository, settingRepository, onboardingPreferences, partCostCalculator, workSummaryContract, invoicePendingChecker, cancelService, eventListener);
  }

  ImagePickerView createReportService(AttachmentContract attachmentContract, EventListener eventListener) {
    // PhotoUploadPresenter combines the attachment contract with the event listener and takes no
    // other input.
    return new PhotoUploadPresenter(attachmentContract, eventListener);
  }

  public TrackingView createSettingsService(wc.a_2<Repository> repository, JobDetailsDataSource detailsDataSource) {
    // JobDetailsPresenter2 receives the Repository still wrapped in wc.a_2, next to the unwrapped
    // details data source.
    return new JobDetailsPresenter2(repository, detailsDataSource);
  }

  JobDetailsContract createCacheService(JobDetailsRepository workDataSource) {
    // JobDetailsGateway wraps only the job details repository.
    return new JobDetailsGateway(workDataSource);
  }

  PhotoStorageContract createTimeService(JobDetailsRepository repository, DownloadableFileSource downloadableFileSource, ConnectivityChecker connectivityChecker) {
    // FileDownloadManager takes the repository together with the same downloadable file source and
    // connectivity checker types that createTripService accepts.
    return new FileDownloadManager(repository, downloadableFileSource, connectivityChecker);
  }


  /**
   * Takes the same inputs as createDriverService but returns app.jobdetails2.JobDetailsPresenter.
   * createDeviceService takes the JobDetailsEditor type this produces.
   */
  JobDetailsEditor createEventService(LocationUpdateListener locationUpdateListener, LocationUpdateCallback locationUpdateCallback, LocationEventListener locationEventListener, FetchSingleJobUseCaseFactory jobUseCaseFactory, JobDetailsRepository repository, WorkFilterContract workFilterContract, SyncManager syncManager, Scheduler scheduler, EventListener eventListener) {
    // As in createDriverService, a fresh AnalyticsEventBuilder is appended after the nine
    // forwarded arguments, so builders are never shared between presenters.
    return new app.jobdetails2.JobDetailsPresenter(locationUpdateListener, locationUpdateCallback, locationEventListener, jobUseCaseFactory, repository, workFilterContract, syncManager, scheduler, eventListener, new AnalyticsEventBuilder());
  }

  public AttachmentPresenter createDeviceService(wc.a_2<Repository> repository, JobDetailsEditor jobDetailsEditor) {
    // This is the imported jobdetails.AttachmentPresenter; createRepository builds the fully
    // qualified app.work2.AttachmentPresenter, which is a separate class.
    return new AttachmentPresenter(repository, jobDetailsEditor);
  }


  /**
   * TeldeRioSource is created inline on each call from the work service, job details contract and
   * downloader, so each list presenter gets its own source.
   */
  ListPresenter createAnalyticsService(WorkService workService, JobDetailsContract jobDetailsContract, EventListener eventListener, DocumentsDownloaderController downloaderController) {
    // The event listener goes to TeldeRioListPresenter itself, not to the TeldeRioSource.
    return new TeldeRioListPresenter(new TeldeRioSource(workService, jobDetailsContract, downloaderController), eventListener);
  }

  WorkDataContract createWorkflowService(AttachmentContract attachmentContract, PhotoStorageContract photoStorageContract, JobDetailsSyncContract workUpdateContract, JobDetailsContract jobDetailsContract, InvoiceContract invoiceContract, WorkService workService, FileRepository fileRepository, EventBus eventBus, InvoiceTaskSubmitter taskSubmitter, EventListener eventListener) {
    // All ten inputs reach WorkDataGateway in parameter order. The EventBus here is
    // events.EventBus, not the ae.c_2 type that RepositoryModule and NotificationModule take.
    return new WorkDataGateway(attachmentContract, photoStorageContract, workUpdateContract, jobDetailsContract, invoiceContract, workService, fileRepository, eventBus, taskSubmitter, eventListener);
  }

  /**
   * app.work2.AttachmentPresenter takes the WorkDataContract type from createWorkflowService together with the
   * sync manager.
   */
  BillingView createRepository(WorkDataContract workDataContract, SyncManager syncManager) {
    // Each call creates a new presenter, so two BillingView requests that reach this method
    // receive independent instances.
    return new app.work2.AttachmentPresenter(workDataContract, syncManager);
  }
}
