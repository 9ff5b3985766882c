package app.di4;

import android.content.Context;

import app.contracts.AttachmentContract;
import app.contracts.InvoiceContract;
import app.contracts.JobDetailsContract;
import app.contracts.JobDetailsDataSource;
import app.contracts.JobDetailsEditor;
import app.contracts.JobDetailsSyncContract;
import app.contracts.PhotoStorageContract;
import app.contracts.PhotoUpdateMerger;
import app.contracts.WorkDataContract;
import app.contracts.WorkFilterContract;
import app.contracts.WorkSummaryContract;
import app.data.updates.CustomFieldsUpdatesDao;
import app.data.updates.JobDetailsSignatureUpdatesDao;
import app.data.updates.JobDetailsStatusUpdatesDao;
import app.details.customfields.CustomFieldsFragment;
import app.details.customfields.CustomFieldsPresenterBinder;
import app.details.documents.DocumentsFragment;
import app.details.documents.PresenterInjector;
import app.details.timeline.TimelineFragment;
import app.details.timeline.TimelinePresenterBinder;
import app.details.overview.WorkOverviewFragment;
import app.details.overview.WorkOverviewPresenterBinder;
import app.di.AppComponent;
import app.di.api.Provider;
import app.di.provider.Preconditions;
import app.di.provider.SingleInstanceProvider;
import app.di2.ActivityFactory;
import app.di2.AttachmentPresenterFactory;
import app.di2.ChartFactory;
import app.di2.ConfigDataFactory;
import app.di2.ConfigProvider;
import app.di2.CustomFieldsViewFactory;
import app.di2.DatabaseFactory;
import app.di2.DetailsFactory;
import app.di2.JobDetailsDataSourceFactory;
import app.di2.JobDetailsSyncFactory;
import app.di2.LineItemPresenterFactory;
import app.di2.LocationEventListenerFactory;
import app.di2.LocationModule;
import app.di2.LocationServiceProvider;
import app.di2.LocationSettingsFactory;
import app.di2.LocationSourceFactory;
import app.di2.LocationUpdateCallbackFactory;
import app.di2.LocationUpdateListenerFactory;
import app.di2.NotesViewFactory;
import app.di2.PhotoFactory;
import app.di2.ProjectionDataFactory;
import app.di2.ReportProvider;
import app.di2.SearchFactory;
import app.di2.ServiceModule;
import app.di2.SessionServiceProvider;
import app.di2.SettingsProvider;
import app.di2.StorageModule;
import app.di2.TaskDataFactory;
import app.di2.TemplateSyncFactory;
import app.di2.TimelineViewFactory;
import app.di2.TripFactory;
import app.di2.TripProvider;
import app.di2.TripServiceProvider;
import app.di2.UploadFactory;
import app.di2.UploadModule;
import app.di2.WorkFilterFactory;
import app.di2.WorkSummaryFactory;
import app.di5.DatabaseModule;
import app.di5.DownloaderControllerFactory;
import app.di5.JobAcceptActionFactory;
import app.di5.JobAcceptedListenerFactory;
import app.di5.JobMapModule;
import app.di5.JobRejectActionFactory;
import app.di5.JobRejectedListenerFactory;
import app.di5.JobStatusActionFactory;
import app.di5.NameFlagFactory;
import app.di5.NetworkModule;
import app.di5.PartCostCalculatorFactory;
import app.di5.PartCostModule;
import app.di5.PreferenceFactory;
import app.di5.QueueFactory;
import app.di5.RepositoryFactory;
import app.di5.RepositoryFactory2;
import app.di5.SettingsFactory2;
import app.di5.SettingsModule;
import app.di5.TrackerFactory;
import app.di5.TrackerModule;
import app.di5.WorkStorageFactory;
import app.di5.WorkStorageModule;
import app.download2.DocumentsDownloaderController;
import app.download2.DownloadableFileSource;
import app.jobactions.JobAcceptAction;
import app.jobactions.JobRejectAction;
import app.jobactions.JobStatusAction;
import jobdetails.AttachmentPresenter;
import jobdetails.LineItemPresenter;
import app.jobdetails2.PartCostCalculator;
import jobmap.JobAcceptedListener;
import jobmap.JobRejectedListener;
import app.jobsync.TemplateSync;
import app.location.LocationEventListener;
import app.location.LocationUpdateCallback;
import app.location.LocationUpdateListener;
import app.telderio.ListPresenter;
import presenters.PickerPresenter;
import app.storage.WorkStorage;
import app.ui.callbacks.BillingView;
import app.details.customfields.CustomFieldsView;
import app.ui.callbacks.ImagePickerView;
import app.ui.callbacks.ItemListView;
import app.ui.callbacks.JobListView;
import notes.NotesView;
import app.ui.callbacks.StartView;
import app.ui.callbacks.TimelineView;
import app.ui.callbacks.TrackingView;
import app.ui.callbacks.WorkerDetailsView;
import app.work.repository.JobDetailsRepository;
import app.work.repository.OnboardingPreferences;
import app.work.repository.Repository;
import app.work.repository.StringSetting;
import app.work.repository.TaxRateModel;
import app.work.repository.WorkRepository;
import com.briratro.work.ui.details.DetailsActivity;
import com.briratro.work.ui.details.DetailsPresenterInjector;
import com.briratro.work.ui.details.billing.SendInvoiceFragment;
import com.briratro.work.ui.details.billing.SendInvoicePresenterBinder;
import com.briratro.work.ui.details.telderio.BaseTeldeRioDetailsActivity;
import com.briratro.work.ui.details.telderio.BaseTeldeRioDetailsInjector;
import com.briratro.work.ui.details.telderio.TeldeRioListFragmentBase;
import com.briratro.work.ui.details.telderio.TeldeRioListPresenterInjector;
import com.briratro.work.ui.details.photos.DetailsPhotosFragment;
import com.briratro.work.ui.details.photos.DetailsPhotosFragmentInjector;
import com.briratro.work.ui.details.status.StatusJobButton;
import com.briratro.work.ui.details.status.StatusJobButtonInjector;
import details.parts.PartsFragment;
import details.parts.PartsFragmentInjector;
import equipment.EquipmentListFragment;
import equipment.ListFragmentInjector;
import notes.NotesEditFragmentBase;
import notes.NotesFragmentInjector;
import sync.Context2;
import ui.customfield.CustomFieldPickerFragment;
import ui.customfield.PickerInjector;

/**
 * Wires presenters and views into the details screens. Only the provider fields below are kept.
 * Every provideX method goes back to its factory on each call and this class stores no result. Two
 * screens, or two injections of one screen, therefore get separately built graphs unless a factory
 * shares them itself.
 */
public final class AppComponentImpl implements DetailsInjector {
  /**
   * These are non-final because initialize assigns them after the module fields. Each is set
   * exactly once there and never reassigned.
   */
  private Provider<Context> contextProvider;

  private Provider<StringSetting> managerProvider;

  /**
   * This is reached through managerProvider and contextProvider, as set up in initialize.
   * provideSchedulerTwo builds a Repository by a separate path.
   */
  private Provider<Repository> sessionProviderProvider;

  private Provider<JobDetailsRepository> jobDetailsRepositoryProvider;

  private Provider<TaxRateModel> premProvider;

  private Provider<JobDetailsSignatureUpdatesDao> signatureUpdatesDaoProvider;

  private Provider<CustomFieldsUpdatesDao> customFieldsUpdatesDaoProvider;

  private Provider<JobDetailsStatusUpdatesDao> statusUpdatesDaoProvider;

  private Provider<WorkRepository> workRepositoryProvider;

  private Provider<Context2> storageProvider;

  private final AppComponentImpl appComponentImpl = this;

  private final ServiceModule appModule;

  private final JobMapModule jobMapModule;

  private final AppComponent dataModule;

  private final UploadModule uploadModule;

  private final NetworkModule apiModule;

  private final DatabaseModule databaseModule;

  private final SettingsModule retrofitModule;

  private final PartCostModule partCostModule;

  private final LocationModule locationModule;

  private final WorkStorageModule workStorageModule;

  private final TrackerModule clockModule;

  private final StorageModule schedulerModule;

  /**
   * The constructor is private, so instances come only from Builder.build. By then every null
   * module has been replaced with a default and dataModule has been supplied. The fields are
   * assigned first; initialize receives the same objects as parameters and reads only those.
   */
  private AppComponentImpl(ServiceModule appModule, PartCostModule partCostModule,
      DatabaseModule databaseModule, SettingsModule retrofitModule, TrackerModule clockModule,
      NetworkModule apiModule, UploadModule uploadModule, StorageModule schedulerModule,
      LocationModule locationModule, WorkStorageModule workStorageModule,
      JobMapModule jobMapModule, AppComponent dataModule) {
    this.appModule = appModule;
    this.jobMapModule = jobMapModule;
    this.dataModule = dataModule;
    this.uploadModule = uploadModule;
    this.apiModule = apiModule;
    this.databaseModule = databaseModule;
    this.retrofitModule = retrofitModule;
    this.partCostModule = partCostModule;
    this.locationModule = locationModule;
    this.workStorageModule = workStorageModule;
    this.clockModule = clockModule;
    this.schedulerModule = schedulerModule;
    initialize(appModule, partCostModule, databaseModule, retrofitModule, clockModule, apiModule,
        uploadModule, schedulerModule, locationModule, workStorageModule, jobMapModule, dataModule);
  }

  /**
   * This method only creates providers. The provider classes defined here do not call appComponent
   * until their get() runs, so they see whatever appComponent returns at that moment, not at
   * construction.
   */
  private void initialize(ServiceModule serviceModule, PartCostModule partCostModule,
      DatabaseModule databaseModule, SettingsModule settingsModule, TrackerModule trackerModule,
      NetworkModule networkModule, UploadModule uploadModule, StorageModule storageModule,
      LocationModule locationModule, WorkStorageModule workStorageModule,
      JobMapModule jobMapModule, AppComponent appComponent) {
    // The context provider feeds the preference provider, which feeds the repository provider.
    this.sessionProviderProvider = RepositoryFactory.create(settingsModule,
        this.managerProvider = PreferenceFactory.create(settingsModule,
            this.contextProvider = new ContextProvider(appComponent)));
    // Its get() returns appComponent.clientId(). provideStatusRepo, provideRequestFactory,
    // provideSyncService and provideCustomFieldsView all share this one provider object.
    this.jobDetailsRepositoryProvider = new JobDetailsRepositoryProvider(appComponent);
    // Only providePartCostCalculator reads premProvider.
    this.premProvider = RepositoryFactory2.create(databaseModule);
    this.signatureUpdatesDaoProvider = new SignatureUpdatesDaoProvider(appComponent);
    this.customFieldsUpdatesDaoProvider = new CustomFieldsUpdatesDaoProvider(appComponent);
    this.statusUpdatesDaoProvider = new StatusUpdatesDaoProvider(appComponent);
    this.workRepositoryProvider = new WorkRepositoryProvider(appComponent);
    this.storageProvider = new StorageProvider(appComponent);
  }

  /**
   * The presenter is set before the clock. The presenter graph alone pulls in the part cost
   * calculator, the work repository, two location listeners, and its own sync log and queue flag.
   */
  private PartsFragment injectFragmentOne(PartsFragment instance) {
    PartsFragmentInjector.setPresenter(instance, provideFragmentPresenter());
    PartsFragmentInjector.setClock(instance, Preconditions.checkComponentReturn(dataModule.clock()));
    return instance;
  }

  private DetailsPhotosFragment injectPhotosFragment(DetailsPhotosFragment instance) {
    DetailsPhotosFragmentInjector.setPresenter(instance, provideJobsRepo());
    DetailsPhotosFragmentInjector.setPhotoStore(instance,
        Preconditions.checkComponentReturn(dataModule.eventBus()));
    return instance;
  }

  /**
   * This runs the same DetailsPresenterInjector step as injectDetails, then a second injector for
   * the line item presenter. An activity of this type needs both calls to have both fields set.
   */
  private BaseTeldeRioDetailsActivity injectTeldeRioDetailsActivity(
      BaseTeldeRioDetailsActivity instance) {
    DetailsPresenterInjector.injectPresenter(instance, provideTrackingView());
    BaseTeldeRioDetailsInjector.injectPresenter(instance, provideTaskPresenter());
    return instance;
  }

  private WorkerDetailsView provideSessionAuth() {
    return ProjectionDataFactory.provide(appModule,
        Preconditions.checkComponentReturn(dataModule.clientId()),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  private JobListView provideBillingSync() {
    return TaskDataFactory.provide(appModule,
        Preconditions.checkComponentReturn(dataModule.clientId()),
        Preconditions.checkComponentReturn(dataModule.featureStore()),
        Preconditions.checkComponentReturn(dataModule.requestHelper()), provideTaskRepo());
  }

  /**
   * provideSyncLog and provideSyncQueue build new objects here. They are separate from the ones
   * provideFragmentPresenter passes directly, even though both come from the same calls.
   */
  private AttachmentContract provideWorkRepo() {
    return TripProvider.provide(appModule,
        Preconditions.checkComponentReturn(dataModule.clientId()), provideSchedulerTwo(),
        Preconditions.checkComponentReturn(dataModule.jobQueue()),
        Preconditions.checkComponentReturn(dataModule.storage()), provideSyncLog(),
        provideSyncQueue(), provideWorkFilter(),
        Preconditions.checkComponentReturn(dataModule.vehicleStatus()),
        Preconditions.checkComponentReturn(dataModule.dispatcher()));
  }

  private ImagePickerView provideJobsRepo() {
    return TripFactory.provide(appModule, provideJobsRepoHelper(),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  /**
   * sessionProviderProvider is handed over wrapped by SingleInstanceProvider.asLazy; this method
   * itself never calls get() on it.
   */
  private TrackingView provideTrackingView() {
    return DetailsFactory.provide(appModule,
        SingleInstanceProvider.asLazy(sessionProviderProvider), provideWorkSummary());
  }

  private BillingView provideBillingRepo() {
    return ChartFactory.provide(appModule, provideDetailsViewModel(),
        Preconditions.checkComponentReturn(dataModule.requestHelper()));
  }

  private StartView provideStatusRepo() {
    return SessionServiceProvider.provide(appModule,
        SingleInstanceProvider.asLazy(jobDetailsRepositoryProvider),
        SingleInstanceProvider.asLazy(signatureUpdatesDaoProvider),
        Preconditions.checkComponentReturn(dataModule.httpAuth()));
  }

  private ItemListView provideStatusService() {
    return LocationServiceProvider.provide(appModule,
        Preconditions.checkComponentReturn(dataModule.clientId()),
        SingleInstanceProvider.asLazy(statusUpdatesDaoProvider),
        SingleInstanceProvider.asLazy(workRepositoryProvider));
  }

  /**
   * provideVehicleRepo, provideJobsRepoHelper and provideAnalytics all call this, and each caller
   * gets its own result.
   */
  private DownloadableFileSource provideRequestFactory() {
    return QueueFactory.provide(apiModule,
        SingleInstanceProvider.asLazy(jobDetailsRepositoryProvider),
        Preconditions.checkComponentReturn(dataModule.eventBus()));
  }

  private PickerPresenter provideSyncService() {
    return TripServiceProvider.provide(appModule,
        SingleInstanceProvider.asLazy(jobDetailsRepositoryProvider),
        SingleInstanceProvider.asLazy(customFieldsUpdatesDaoProvider),
        SingleInstanceProvider.asLazy(storageProvider),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  /**
   * LocationSourceFactory is asked afresh here, in provideLocationEvents and in provideWorkFilter.
   * One presenter graph can therefore hold three separate location source results.
   */
  private LocationUpdateCallback provideLocationCallback() {
    return LocationUpdateCallbackFactory.provide(uploadModule,
        LocationSourceFactory.provide(locationModule));
  }

  private JobDetailsContract provideAssetRepo() {
    return ConfigDataFactory.provide(appModule,
        Preconditions.checkComponentReturn(dataModule.clientId()));
  }

  private PhotoStorageContract provideVehicleRepo() {
    return PhotoFactory.provide(appModule,
        Preconditions.checkComponentReturn(dataModule.clientId()), provideRequestFactory(),
        Preconditions.checkComponentReturn(dataModule.sessionStore()));
  }

  private JobDetailsDataSource provideJobsRepoHelper() {
    return JobDetailsDataSourceFactory.provide(appModule,
        Preconditions.checkComponentReturn(dataModule.clientId()),
        Preconditions.checkComponentReturn(dataModule.syncCoordinator()),
        Preconditions.checkComponentReturn(dataModule.eventBus()), provideWorkStorage(),
        provideReceiptsStore(), provideRequestFactory(),
        Preconditions.checkComponentReturn(dataModule.sessionStore()));
  }

  /**
   * This takes exactly the arguments of provideWorkSummary, in the same order, but goes to a
   * different factory. Each call builds its own accept, reject and status actions, their
   * listeners, and its own JobDetailsEditor.
   */
  private JobDetailsSyncContract provideJobDetailsSync() {
    return JobDetailsSyncFactory.provide(appModule, provideJobAcceptAction(),
        provideJobRejectAction(), provideJobStatusAction(),
        Preconditions.checkComponentReturn(dataModule.jobStatus()),
        Preconditions.checkComponentReturn(dataModule.clientId()), provideTaskRepo(),
        Preconditions.checkComponentReturn(dataModule.requestHelper()),
        Preconditions.checkComponentReturn(dataModule.jobStateCache()),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  private ListPresenter provideUploadRepo() {
    return SearchFactory.provide(appModule,
        Preconditions.checkComponentReturn(dataModule.repository()), provideAssetRepo(),
        Preconditions.checkComponentReturn(dataModule.authStore()), provideAnalytics());
  }

  private PhotoUpdateMerger provideReceiptsStore() {
    return TrackerFactory.provide(clockModule,
        Preconditions.checkComponentReturn(dataModule.eventBus()));
  }

  /**
   * Every call also builds a new JobRejectedListener, from storage(), clock() and driverQueue().
   */
  private JobRejectAction provideJobRejectAction() {
    return JobRejectActionFactory.provide(jobMapModule,
        Preconditions.checkComponentReturn(dataModule.sessionId()), provideJobRejectedListener(),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  private JobRejectedListener provideJobRejectedListener() {
    return JobRejectedListenerFactory.provide(jobMapModule,
        Preconditions.checkComponentReturn(dataModule.storage()),
        Preconditions.checkComponentReturn(dataModule.clock()),
        Preconditions.checkComponentReturn(dataModule.driverQueue()));
  }

  /**
   * provideJobsRepoHelper and provideVehicleRepo each call provideRequestFactory. One
   * WorkDataContract therefore carries at least two DownloadableFileSource results.
   */
  private WorkDataContract provideDetailsViewModel() {
    return ActivityFactory.provide(appModule, provideJobsRepoHelper(), provideVehicleRepo(),
        provideLocalStore(), provideAssetRepo(), provideWorkFilter(),
        Preconditions.checkComponentReturn(dataModule.repository()),
        Preconditions.checkComponentReturn(dataModule.eventBus()),
        Preconditions.checkComponentReturn(dataModule.clock()), provideLocationUpdates(),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  private JobDetailsEditor provideTaskRepo() {
    return UploadFactory.provide(uploadModule,
        Preconditions.checkComponentReturn(dataModule.sessionId()),
        Preconditions.checkComponentReturn(dataModule.clientId()),
        Preconditions.checkComponentReturn(dataModule.driverQueue()),
        Preconditions.checkComponentReturn(dataModule.networkClient()),
        Preconditions.checkComponentReturn(dataModule.storage()),
        Preconditions.checkComponentReturn(dataModule.authStore()),
        Preconditions.checkComponentReturn(dataModule.clock()));
  }

  /**
   * The local storageModule is the same object as this.schedulerModule. ConfigProvider.provide is
   * called here and again inside provideTemplateSync, giving two separate results.
   */
  private InvoiceContract provideLocalStore() {
    StorageModule storageModule = this.schedulerModule;
    return DatabaseFactory.provide(storageModule, ConfigProvider.provide(storageModule),
        provideSchedulerTwo(), ReportProvider.provide(this.schedulerModule),
        SettingsProvider.provide(this.schedulerModule), provideTemplateSync());
  }

  private WorkStorage provideWorkStorage() {
    return WorkStorageFactory.provide(workStorageModule,
        Preconditions.checkComponentReturn(dataModule.storage()));
  }

  private DetailsActivity injectDetails(DetailsActivity instance) {
    DetailsPresenterInjector.injectPresenter(instance, provideTrackingView());
    return instance;
  }

  private CustomFieldsFragment injectCustomFieldsPresenter(CustomFieldsFragment instance) {
    CustomFieldsPresenterBinder.setPresenter(instance, provideCustomFieldsView());
    return instance;
  }

  private TimelineFragment injectTimelinePresenter(TimelineFragment instance) {
    TimelinePresenterBinder.setPresenter(instance, provideTimelineView());
    return instance;
  }

  private CustomFieldPickerFragment injectLocation(CustomFieldPickerFragment instance) {
    PickerInjector.injectPresenter(instance, provideSyncService());
    return instance;
  }

  private NotesEditFragmentBase injectSchedule(NotesEditFragmentBase instance) {
    NotesFragmentInjector.setPresenter(instance, provideNotesView());
    return instance;
  }

  private WorkOverviewFragment injectContacts(WorkOverviewFragment instance) {
    WorkOverviewPresenterBinder.setPresenter(instance, provideSessionAuth());
    return instance;
  }

  private EquipmentListFragment injectMedia(EquipmentListFragment instance) {
    ListFragmentInjector.setPresenter(instance, provideBillingSync());
    return instance;
  }

  private SendInvoiceFragment injectBilling2(SendInvoiceFragment instance) {
    SendInvoicePresenterBinder.setPresenter(instance, provideBillingRepo());
    return instance;
  }

  private DocumentsFragment injectSignature(DocumentsFragment instance) {
    PresenterInjector.injectPresenter(instance, provideStatusRepo());
    return instance;
  }

  private StatusJobButton injectStatusButton(StatusJobButton instance) {
    StatusJobButtonInjector.injectPresenter(instance, provideStatusService());
    return instance;
  }

  private TeldeRioListFragmentBase injectTeldeRioListFragment(TeldeRioListFragmentBase instance) {
    TeldeRioListPresenterInjector.injectListPresenter(instance, provideUploadRepo());
    return instance;
  }

  /**
   * provideSyncLog and provideSyncFlags both return StringSetting but come from different modules
   * and factories. Matching types do not make them interchangeable.
   */
  private StringSetting provideSyncLog() {
    return SettingsFactory2.provide(databaseModule,
        Preconditions.checkComponentReturn(dataModule.context()));
  }

  private StringSetting provideSyncFlags() {
    return PreferenceFactory.provide(retrofitModule,
        Preconditions.checkComponentReturn(dataModule.context()));
  }

  /**
   * Each call returns a fresh Builder, and appComponent must be set on it before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  private OnboardingPreferences<Boolean> provideSyncQueue() {
    return NameFlagFactory.provide(retrofitModule,
        Preconditions.checkComponentReturn(dataModule.context()));
  }

  private LocationEventListener provideLocationEvents() {
    return LocationEventListenerFactory.provide(locationModule,
        Preconditions.checkComponentReturn(dataModule.storage()),
        LocationSourceFactory.provide(locationModule));
  }

  private PartCostCalculator providePartCostCalculator() {
    return PartCostCalculatorFactory.provide(partCostModule,
        SingleInstanceProvider.asLazy(premProvider));
  }

  private AttachmentPresenter provideFragmentPresenter() {
    return AttachmentPresenterFactory.provide(appModule,
        SingleInstanceProvider.asLazy(sessionProviderProvider), provideSyncLog(),
        provideSyncQueue(), providePartCostCalculator(), provideWorkRepo(),
        provideLocationCallback(), provideLocationEvents(),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  private LineItemPresenter provideTaskPresenter() {
    return LineItemPresenterFactory.provide(appModule,
        SingleInstanceProvider.asLazy(sessionProviderProvider), provideJobDetailsSync());
  }

  private DocumentsDownloaderController provideAnalytics() {
    return DownloaderControllerFactory.provide(apiModule,
        Preconditions.checkComponentReturn(dataModule.context()), provideRequestFactory(),
        Preconditions.checkComponentReturn(dataModule.sessionId()),
        Preconditions.checkComponentReturn(dataModule.eventBus()));
  }

  private LocationUpdateListener provideLocationUpdates() {
    return LocationUpdateListenerFactory.provide(locationModule,
        Preconditions.checkComponentReturn(dataModule.storage()),
        LocationSettingsFactory.provide(locationModule));
  }

  /**
   * Every call also builds a new JobAcceptedListener from the same three dataModule values as the
   * reject listener.
   */
  private JobAcceptAction provideJobAcceptAction() {
    return JobAcceptActionFactory.provide(jobMapModule,
        Preconditions.checkComponentReturn(dataModule.sessionId()), provideJobAcceptedListener(),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  private TemplateSync provideTemplateSync() {
    return TemplateSyncFactory.provide(schedulerModule,
        Preconditions.checkComponentReturn(dataModule.syncStrategy()),
        ConfigProvider.provide(schedulerModule));
  }

  private JobAcceptedListener provideJobAcceptedListener() {
    return JobAcceptedListenerFactory.provide(jobMapModule,
        Preconditions.checkComponentReturn(dataModule.storage()),
        Preconditions.checkComponentReturn(dataModule.clock()),
        Preconditions.checkComponentReturn(dataModule.driverQueue()));
  }

  /**
   * This builds a Repository from retrofitModule and a new StringSetting on every call. It is
   * separate from sessionProviderProvider, which reaches RepositoryFactory through create and the
   * managerProvider chain.
   */
  private Repository provideSchedulerTwo() {
    return RepositoryFactory.provide(retrofitModule, provideSyncFlags());
  }

  private WorkFilterContract provideWorkFilter() {
    return WorkFilterFactory.provide(locationModule,
        Preconditions.checkComponentReturn(dataModule.clientId()),
        Preconditions.checkComponentReturn(dataModule.featureStore()),
        LocationSourceFactory.provide(locationModule),
        Preconditions.checkComponentReturn(dataModule.syncCoordinator()),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  private JobStatusAction provideJobStatusAction() {
    return JobStatusActionFactory.provide(jobMapModule,
        Preconditions.checkComponentReturn(dataModule.sessionId()),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  private CustomFieldsView provideCustomFieldsView() {
    return CustomFieldsViewFactory.provide(appModule,
        SingleInstanceProvider.asLazy(jobDetailsRepositoryProvider),
        SingleInstanceProvider.asLazy(customFieldsUpdatesDaoProvider),
        Preconditions.checkComponentReturn(dataModule.requestHelper()));
  }

  private TimelineView provideTimelineView() {
    return TimelineViewFactory.provide(appModule, provideVehicleRepo());
  }

  private NotesView provideNotesView() {
    return NotesViewFactory.provide(appModule,
        Preconditions.checkComponentReturn(dataModule.clientId()));
  }

  /**
   * This is reached through provideTrackingView. Every DetailsActivity and past-work activity
   * injection therefore builds a complete set of job actions, listeners and a JobDetailsEditor.
   */
  private WorkSummaryContract provideWorkSummary() {
    return WorkSummaryFactory.provide(appModule, provideJobAcceptAction(),
        provideJobRejectAction(), provideJobStatusAction(),
        Preconditions.checkComponentReturn(dataModule.jobStatus()),
        Preconditions.checkComponentReturn(dataModule.clientId()), provideTaskRepo(),
        Preconditions.checkComponentReturn(dataModule.requestHelper()),
        Preconditions.checkComponentReturn(dataModule.jobStateCache()),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  /**
   * The public methods below only forward. The parameter type decides which private inject method
   * runs, whatever the method is called. For example, injectNotes takes an EquipmentListFragment
   * and gives it a JobListView from provideBillingSync.
   */
  @Override
  public void injectSignaturePad(DocumentsFragment supersededDocumentsFragment) {
    injectSignature(supersededDocumentsFragment);
  }

  @Override
  public void injectPhotos(DetailsPhotosFragment multiPhotoFragment) {
    injectPhotosFragment(multiPhotoFragment);
  }

  @Override
  public void injectTeldeRioDetail(TeldeRioListFragmentBase completedTaskDetailFragment) {
    injectTeldeRioListFragment(completedTaskDetailFragment);
  }

  @Override
  public void injectTeldeRioList(BaseTeldeRioDetailsActivity tripSyncActivity) {
    injectTeldeRioDetailsActivity(tripSyncActivity);
  }

  @Override
  public void injectVehicleInspection(NotesEditFragmentBase vehicleInspectionFragment) {
    injectSchedule(vehicleInspectionFragment);
  }

  @Override
  public void injectBilling(SendInvoiceFragment mSendInvoiceFragment) {
    injectBilling2(mSendInvoiceFragment);
  }

  @Override
  public void injectCustomerInfo(WorkOverviewFragment customerFragment) {
    injectContacts(customerFragment);
  }

  @Override
  public void injectTimelineFragment(TimelineFragment timelineFragment) {
    injectTimelinePresenter(timelineFragment);
  }

  @Override
  public void injectNotes(EquipmentListFragment billingFragment) {
    injectMedia(billingFragment);
  }

  @Override
  public void injectStatusUpdate(StatusJobButton customButton) {
    injectStatusButton(customButton);
  }

  @Override
  public void injectInspection(CustomFieldsFragment customFieldsFragment) {
    injectCustomFieldsPresenter(customFieldsFragment);
  }

  @Override
  public void injectDamageReport(CustomFieldPickerFragment damageReportFragment) {
    injectLocation(damageReportFragment);
  }

  @Override
  public void injectTimeline(PartsFragment fragment) {
    injectFragmentOne(fragment);
  }

  @Override
  public void injectDetailsScreen(DetailsActivity instance) {
    injectDetails(instance);
  }

  /**
   * Only dataModule has a setter. Every other module field is filled in by build, so the component
   * always runs with default-constructed modules.
   */
  public static final class Builder {
    private ServiceModule appModule;

    private PartCostModule partCostModule;

    private DatabaseModule databaseModule;

    private SettingsModule retrofitModule;

    private TrackerModule clockModule;

    private NetworkModule apiModule;

    private UploadModule uploadModule;

    private StorageModule schedulerModule;

    private LocationModule locationModule;

    private WorkStorageModule workStorageModule;

    private JobMapModule jobMapModule;

    private AppComponent dataModule;

    private Builder() {
    }

    /**
     * A second build() on the same Builder reuses the module objects the first one created, since
     * those fields are no longer null. It still returns a new component with its own providers.
     */
    public DetailsInjector build() {
      if (appModule == null) {
        this.appModule = new ServiceModule();
      }
      if (partCostModule == null) {
        this.partCostModule = new PartCostModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new SettingsModule();
      }
      if (clockModule == null) {
        this.clockModule = new TrackerModule();
      }
      if (apiModule == null) {
        this.apiModule = new NetworkModule();
      }
      if (uploadModule == null) {
        this.uploadModule = new UploadModule();
      }
      if (schedulerModule == null) {
        this.schedulerModule = new StorageModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (workStorageModule == null) {
        this.workStorageModule = new WorkStorageModule();
      }
      if (jobMapModule == null) {
        this.jobMapModule = new JobMapModule();
      }
      // dataModule has no default and must be supplied through appComponent before build.
      Preconditions.checkBuilderRequirement(dataModule, AppComponent.class);
      return new AppComponentImpl(appModule, partCostModule, databaseModule, retrofitModule,
          clockModule, apiModule, uploadModule, schedulerModule, locationModule,
          workStorageModule, jobMapModule, dataModule);
    }

    public Builder appComponent(AppComponent dataModule) {
      // A later call replaces the stored AppComponent. Components already built keep the one they
      // were given.
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }

  /**
   * This resolves context() on every get() and caches nothing.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkComponentReturn(appComponent.context());
    }
  }

  /**
   * get() returns appComponent.clientId() typed as JobDetailsRepository. Many provideX methods
   * also call that accessor directly.
   */
  private static final class JobDetailsRepositoryProvider implements Provider<JobDetailsRepository> {
    private final AppComponent appComponent;

    JobDetailsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public JobDetailsRepository get() {
      return Preconditions.checkComponentReturn(appComponent.clientId());
    }
  }

  /**
   * get() reads eventStore() each time; the accessor called, not the class name, decides the
   * source.
   */
  private static final class SignatureUpdatesDaoProvider
      implements Provider<JobDetailsSignatureUpdatesDao> {
    private final AppComponent appComponent;

    SignatureUpdatesDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public JobDetailsSignatureUpdatesDao get() {
      return Preconditions.checkComponentReturn(appComponent.eventStore());
    }
  }

  /**
   * get() reads backend() each time.
   */
  private static final class CustomFieldsUpdatesDaoProvider
      implements Provider<CustomFieldsUpdatesDao> {
    private final AppComponent appComponent;

    CustomFieldsUpdatesDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CustomFieldsUpdatesDao get() {
      return Preconditions.checkComponentReturn(appComponent.backend());
    }
  }

  /**
   * get() reads driverQueue() each time, the same accessor provideTaskRepo and both job listeners
   * call directly.
   */
  private static final class StatusUpdatesDaoProvider
      implements Provider<JobDetailsStatusUpdatesDao> {
    private final AppComponent appComponent;

    StatusUpdatesDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public JobDetailsStatusUpdatesDao get() {
      return Preconditions.checkComponentReturn(appComponent.driverQueue());
    }
  }

  /**
   * get() reads networkClient() each time.
   */
  private static final class WorkRepositoryProvider implements Provider<WorkRepository> {
    private final AppComponent appComponent;

    WorkRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WorkRepository get() {
      return Preconditions.checkComponentReturn(appComponent.networkClient());
    }
  }

  /**
   * get() reads storage() each time.
   */
  private static final class StorageProvider implements Provider<Context2> {
    private final AppComponent appComponent;

    StorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context2 get() {
      return Preconditions.checkComponentReturn(appComponent.storage());
    }
  }
}
