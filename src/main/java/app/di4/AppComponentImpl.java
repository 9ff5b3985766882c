/*
 * Builds presenters and listeners for the job-details screens and hands them to the fragment,
 * activity or button passed to each public inject method. Leaf values come from three places: the
 * AppComponent given to the Builder, eleven module objects that the Builder creates itself, and
 * ten javax.inject Provider fields that initialize sets once per component. The private provide
 * methods call one another to assemble each presenter's graph, and none of them keeps a result
 * between calls. Each injection therefore builds its own graph. Only the Provider fields, and
 * whatever the factories themselves hold, are shared across injections.
 */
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
import app.details.signatures.SignaturesFragment;
import app.details.signatures.SignaturesFragmentInjector;
import app.details.overview.WorkOverviewFragment;
import app.details.overview.WorkOverviewPresenterBinder;
import app.di.AppComponent;
import javax.inject.Provider;
import app.di.provider.Preconditions;
import app.di.provider.SingleInstanceProvider;
import app.di2.ActivityFactory;
import app.di2.SyncFactory;
import app.di2.ChartFactory;
import app.di2.ConfigDataFactory;
import app.di2.ConfigProvider;
import app.di2.JobActionListenerProvider;
import app.di2.JobDetailsSyncContractFactory;
import app.di2.DetailsFactory;
import app.di2.AttachmentContractProvider;
import app.di2.JobDetailsSyncFactory;
import app.di2.LineItemPresenterFactory;
import app.di2.CoreFactory;
import app.di2.CoreModule;
import app.di2.ItemListViewProvider;
import app.di2.CacheFactory;
import app.di2.StoreFactory;
import app.di2.ModelProvider;
import app.di2.RepositoryModule;
import app.di2.SettingsProvider2;
import app.di2.PhotoFactory;
import app.di2.ProjectionDataFactory;
import app.di2.ReportProvider;
import app.di2.SearchFactory;
import app.di2.ServiceModule;
import app.di2.StartViewProvider;
import app.di2.SettingsProvider;
import app.di2.StorageModule;
import app.di2.TaskDataFactory;
import app.di2.TemplateSyncFactory;
import app.di2.RepositoryProvider;
import app.di2.TripFactory;
import app.di2.SyncServiceFactory;
import app.di2.TripServiceProvider;
import app.di2.SessionProvider;
import app.di2.ControllerProvider;
import app.di5.DatabaseModule;
import app.di5.SocketFactory;
import app.di5.SyncManagerFactory;
import app.di5.AccountFactory;
import app.di5.WorkListModule;
import app.di5.RemoteSyncFactory;
import app.di5.RemoteAccountFactory;
import app.di5.NameFlagFactory;
import app.di5.NetworkModule;
import app.di5.SyncerFactory;
import app.di5.SyncModule;
import app.di5.PreferenceFactory;
import app.di5.QueueFactory;
import app.di5.RepositoryFactory;
import app.di5.RepositoryFactory2;
import app.di5.SettingsFactory2;
import app.di5.SettingsModule;
import app.di5.TrackerFactory;
import app.di5.TrackerModule;
import app.di5.DataStoreFactory;
import app.di5.SyncModule2;
import app.download2.DocumentsDownloaderController;
import app.download2.DownloadableFileSource;
import invoice.InvoiceCancelService;
import invoice.InvoicePendingCheck;
import invoice.InvoiceTaskSubmitter;
import jobdetails.AttachmentPresenter;
import jobdetails.JobItemsPresenter;
import app.jobdetails2.PartCostCalculator;
import jobmap.JobAcceptedListener;
import jobmap.JobRejectedListener;
import app.jobsync.TemplateSync;
import app.location.LocationEventListener;
import app.location.LocationUpdateCallback;
import app.location.LocationUpdateListener;
import pastworklist.ListPresenter;
import presenters.PickerPresenter;
import app.sync.DataStore;
import app.ui.callbacks.BillingView;
import app.ui.callbacks.JobActionListener;
import app.ui.callbacks.ImagePickerView;
import app.ui.callbacks.ItemListView;
import app.ui.callbacks.JobListView;
import app.ui.callbacks.MessageListener;
import app.ui.callbacks.StartView;
import app.ui.callbacks.CameraActionListener;
import app.ui.callbacks.TrackingView;
import app.ui.callbacks.WorkerDetailsView;
import app.work.repository.JobDetailsRepository;
import app.work.repository.OnboardingPreferences;
import app.work.repository.Repository;
import app.work.repository.StringSetting;
import app.work.repository.TaxRateModel;
import app.work.repository.ConfigRepository;
import app.data.repository.ConfigRepositoryImpl;
import app.db.Database;
import com.raizlabs.android.dbflow.config.FlowManager;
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
 * The constructor is private, so instances come only from builder(). The class serves
 * DetailsInjector calls for fourteen distinct screen types.
 */
public final class AppComponentImpl implements DetailsInjector {
  /**
   * Its get reads appComponent.context() on each call. initialize passes the instance straight
   * into PreferenceFactory.create, and that result becomes managerProvider.
   */
  private Provider<Context> contextProvider;

  private Provider<StringSetting> managerProvider;

  /**
   * This is the Repository provider at the end of the context-to-preference chain.
   * provideTrackingView, provideFragmentPresenter and provideTaskPresenter never call get on it.
   * They pass it on wrapped by SingleInstanceProvider.asLazy.
   */
  private Provider<Repository> sessionProviderProvider;

  /**
   * Four provide methods share this one instance: provideStatusRepo, provideRequestFactory,
   * provideSyncService and provideCustomFieldsView.
   */
  private Provider<JobDetailsRepository> jobDetailsRepositoryProvider;

  /**
   * RepositoryFactory2.create makes it from databaseModule. providePartCostCalculator is its only
   * reader.
   */
  private Provider<TaxRateModel> premProvider;

  /**
   * Read only by provideStatusRepo.
   */
  private Provider<JobDetailsSignatureUpdatesDao> signatureUpdatesDaoProvider;

  /**
   * Shared by provideSyncService and provideCustomFieldsView.
   */
  private Provider<CustomFieldsUpdatesDao> customFieldsUpdatesDaoProvider;

  /**
   * Read only by provideStatusService.
   */
  private Provider<JobDetailsStatusUpdatesDao> statusUpdatesDaoProvider;

  /**
   * Read only by provideStatusService. Each get builds a new repository object.
   */
  private Provider<ConfigRepository> workRepositoryProvider;

  /**
   * Read only by provideSyncService.
   */
  private Provider<Context2> storageProvider;

  private final AppComponentImpl appComponentImpl = this;

  private final ServiceModule appModule;

  private final WorkListModule jobMapModule;

  /**
   * Every value passed through Preconditions.checkComponentReturn in this class comes from this
   * object. That includes the nested providers, whose appComponent is this same instance. It is
   * the one module the Builder does not create.
   */
  private final AppComponent dataModule;

  private final RepositoryModule uploadModule;

  private final NetworkModule apiModule;

  private final DatabaseModule databaseModule;

  private final SettingsModule retrofitModule;

  private final SyncModule partCostModule;

  private final CoreModule locationModule;

  private final SyncModule2 workStorageModule;

  private final TrackerModule clockModule;

  private final StorageModule schedulerModule;

  /**
   * Only Builder.build calls this. All twelve parameters have different types, so a reordered call
   * would fail to compile rather than mix up modules.
   */
  private AppComponentImpl(ServiceModule appModule, SyncModule partCostModule,
      DatabaseModule databaseModule, SettingsModule retrofitModule, TrackerModule clockModule,
      NetworkModule apiModule, RepositoryModule uploadModule, StorageModule schedulerModule,
      CoreModule locationModule, SyncModule2 workStorageModule,
      WorkListModule jobMapModule, AppComponent dataModule) {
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
    // The Provider fields stay null until this last call. Arguments keep the constructor's order,
    // so retrofitModule lands in the settingsModule parameter, clockModule in trackerModule,
    // apiModule in networkModule, schedulerModule in storageModule, and dataModule in
    // appComponent.
    initialize(appModule, partCostModule, databaseModule, retrofitModule, clockModule, apiModule,
        uploadModule, schedulerModule, locationModule, workStorageModule, jobMapModule, dataModule);
  }

  /**
   * The nested provider classes only store appComponent when constructed. None of its methods runs
   * here; each runs later, when get is called.
   */
  private void initialize(ServiceModule serviceModule, SyncModule partCostModule,
      DatabaseModule databaseModule, SettingsModule settingsModule, TrackerModule trackerModule,
      NetworkModule networkModule, RepositoryModule uploadModule, StorageModule storageModule,
      CoreModule locationModule, SyncModule2 workStorageModule,
      WorkListModule jobMapModule, AppComponent appComponent) {
    // The context provider feeds the preference provider, which feeds the repository provider.
    this.sessionProviderProvider = RepositoryFactory.create(settingsModule,
        this.managerProvider = PreferenceFactory.create(settingsModule,
            this.contextProvider = new ContextProvider(appComponent)));
    // This line and the five that follow it wrap nested classes from the end of this file. Five of
    // those forward get to one appComponent method; WorkRepositoryProvider builds a repository
    // instead.
    this.jobDetailsRepositoryProvider = new JobDetailsRepositoryProvider(appComponent);
    // Unlike its neighbours, this provider comes from a module factory rather than a nested class.
    this.premProvider = RepositoryFactory2.create(databaseModule);
    this.signatureUpdatesDaoProvider = new SignatureUpdatesDaoProvider(appComponent);
    this.customFieldsUpdatesDaoProvider = new CustomFieldsUpdatesDaoProvider(appComponent);
    this.statusUpdatesDaoProvider = new StatusUpdatesDaoProvider(appComponent);
    this.workRepositoryProvider = new WorkRepositoryProvider(appComponent);
    this.storageProvider = new StorageProvider(appComponent);
  }

  /**
   * The presenter is set before the clock. The presenter graph alone pulls in the part cost
   * calculator, the parts summary, the invoice pending check and cancel service, and its own sync
   * log and queue flag.
   */
  private PartsFragment injectFragmentOne(PartsFragment instance) {
    PartsFragmentInjector.setPresenter(instance, provideFragmentPresenter());
    PartsFragmentInjector.setClock(instance, Preconditions.checkComponentReturn(dataModule.clock()));
    return instance;
  }

  /**
   * The presenter graph starts at provideJobsRepo, which goes through provideJobsRepoHelper. That
   * method builds a request factory, a data store and a receipts store of its own. The photo store
   * is simply dataModule.eventBus().
   */
  private DetailsPhotosFragment injectPhotosFragment(DetailsPhotosFragment instance) {
    DetailsPhotosFragmentInjector.setPresenter(instance, provideJobsRepo());
    DetailsPhotosFragmentInjector.setPhotoStore(instance,
        Preconditions.checkComponentReturn(dataModule.eventBus()));
    return instance;
  }

  /**
   * This runs the same DetailsPresenterInjector step as injectDetails, then a second injector for
   * the attachment presenter. An activity of this type needs both calls to have both fields set.
   */
  private BaseTeldeRioDetailsActivity injectTeldeRioDetailsActivity(
      BaseTeldeRioDetailsActivity instance) {
    DetailsPresenterInjector.injectPresenter(instance, provideTrackingView());
    // provideTaskPresenter leads to provideJobDetailsSync, while the previous line leads to
    // provideWorkSummary. One activity therefore gets two independent accept, reject and status
    // action sets and two WorkFilterContracts, so provideJobAcceptAction runs twice per injection.
    BaseTeldeRioDetailsInjector.injectPresenter(instance, provideTaskPresenter());
    return instance;
  }

  /**
   * Presenter for WorkOverviewFragment, built from two dataModule values with no other provide
   * method involved.
   */
  private WorkerDetailsView provideSessionAuth() {
    return ProjectionDataFactory.create(appModule,
        Preconditions.checkComponentReturn(dataModule.clientId()),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  /**
   * Presenter for NotesEditFragmentBase. Its provideTaskRepo argument brings a fresh
   * ConfigRepositoryImpl on every call.
   */
  private JobListView provideBillingSync() {
    return TaskDataFactory.create(appModule,
        Preconditions.checkComponentReturn(dataModule.clientId()),
        Preconditions.checkComponentReturn(dataModule.featureStore()),
        Preconditions.checkComponentReturn(dataModule.requestHelper()), provideTaskRepo());
  }

  /**
   * The factory takes ten arguments, four of them built here: provideSchedulerTwo, provideSyncLog,
   * provideSyncQueue and provideWorkFilter. provideFragmentPresenter also calls provideSyncLog and
   * provideSyncQueue itself. One PartsFragment injection therefore asks each of those two
   * factories twice.
   */
  private WorkSummaryContract provideWorkRepo() {
    return SyncServiceFactory.create(appModule,
        Preconditions.checkComponentReturn(dataModule.clientId()), provideSchedulerTwo(),
        Preconditions.checkComponentReturn(dataModule.vehicleStore()),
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
   * Both injectDetails and injectTeldeRioDetailsActivity use this, so both activity kinds get a
   * presenter built the same way. The Repository goes in wrapped by asLazy, while
   * provideWorkSummary runs in full before the factory call.
   */
  private TrackingView provideTrackingView() {
    return DetailsFactory.provide(appModule,
        SingleInstanceProvider.asLazy(sessionProviderProvider), provideWorkSummary());
  }

  /**
   * Trace for one SendInvoiceFragment: provideDetailsViewModel calls provideJobsRepoHelper and
   * provideVehicleRepo, and each of those calls provideRequestFactory. The billing presenter's
   * graph therefore holds two request-factory results, plus the results of provideLocalStore,
   * provideWorkFilter and provideLocationUpdates.
   */
  private BillingView provideBillingRepo() {
    return ChartFactory.provide(appModule, provideDetailsViewModel(),
        Preconditions.checkComponentReturn(dataModule.requestHelper()));
  }

  private StartView provideStatusRepo() {
    return StartViewProvider.provide(appModule,
        SingleInstanceProvider.asLazy(jobDetailsRepositoryProvider),
        SingleInstanceProvider.asLazy(signatureUpdatesDaoProvider),
        Preconditions.checkComponentReturn(dataModule.httpAuth()));
  }

  /**
   * Only this presenter reads statusUpdatesDaoProvider and workRepositoryProvider.
   */
  private ItemListView provideStatusService() {
    return ItemListViewProvider.provide(appModule,
        Preconditions.checkComponentReturn(dataModule.clientId()),
        SingleInstanceProvider.asLazy(statusUpdatesDaoProvider),
        SingleInstanceProvider.asLazy(workRepositoryProvider));
  }

  /**
   * Reached from provideVehicleRepo, provideJobsRepoHelper and provideAnalytics. It uses
   * apiModule, the NetworkModule. The simple name QueueFactory means the imported app.di5 class;
   * provideLocationEvents writes app.di2.QueueFactory in full.
   */
  private DownloadableFileSource provideRequestFactory() {
    return QueueFactory.provide(apiModule,
        SingleInstanceProvider.asLazy(jobDetailsRepositoryProvider),
        Preconditions.checkComponentReturn(dataModule.eventBus()));
  }

  /**
   * Only this presenter takes storageProvider. Two of its three providers are also shared with
   * provideCustomFieldsView.
   */
  private PickerPresenter provideSyncService() {
    return TripServiceProvider.provide(appModule,
        SingleInstanceProvider.asLazy(jobDetailsRepositoryProvider),
        SingleInstanceProvider.asLazy(customFieldsUpdatesDaoProvider),
        SingleInstanceProvider.asLazy(storageProvider),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  /**
   * The invoice updates DAO (RepositoryFactory.create) is asked afresh here, in
   * provideLocationEvents and in provideWorkFilter. One presenter graph can therefore hold three
   * separate DAO results.
   */
  private InvoicePendingCheck provideLocationCallback() {
    // app.di2.RepositoryFactory has to be written in full, because the imported simple name
    // RepositoryFactory refers to the app.di5 class used in initialize and provideSchedulerTwo.
    return ModelProvider.provide(uploadModule,
        app.di2.RepositoryFactory.create(locationModule));
  }

  /**
   * Called by provideUploadRepo and provideDetailsViewModel, each time from dataModule.clientId()
   * alone.
   */
  private JobDetailsContract provideAssetRepo() {
    return ConfigDataFactory.provide(appModule,
        Preconditions.checkComponentReturn(dataModule.clientId()));
  }

  /**
   * Called by provideTimelineView and provideDetailsViewModel. Each call builds its own request
   * factory.
   */
  private PhotoStorageContract provideVehicleRepo() {
    return PhotoFactory.provide(appModule,
        Preconditions.checkComponentReturn(dataModule.clientId()), provideRequestFactory(),
        Preconditions.checkComponentReturn(dataModule.sessionStore()));
  }

  /**
   * Called by provideJobsRepo and provideDetailsViewModel. The argument order must match
   * AttachmentContractProvider.provide.
   */
  private AttachmentContract provideJobsRepoHelper() {
    return AttachmentContractProvider.provide(appModule,
        Preconditions.checkComponentReturn(dataModule.clientId()),
        Preconditions.checkComponentReturn(dataModule.jobQueue()),
        Preconditions.checkComponentReturn(dataModule.eventBus()), provideWorkStorage(),
        provideReceiptsStore(), provideRequestFactory(),
        Preconditions.checkComponentReturn(dataModule.sessionStore()));
  }

  /**
   * This takes exactly the arguments of provideWorkSummary, in the same order, but goes to a
   * different factory. Each call builds its own accept, reject and status actions, their
   * listeners, and its own WorkFilterContract.
   */
  private JobDetailsEditor provideJobDetailsSync() {
    // The three action arguments have distinct types (LocationUpdateListener,
    // LocationUpdateCallback and LocationEventListener), so putting them in the wrong order would
    // not compile.
    return JobDetailsSyncFactory.provide(appModule, provideJobAcceptAction(),
        provideJobRejectAction(), provideJobStatusAction(),
        Preconditions.checkComponentReturn(dataModule.jobStatus()),
        Preconditions.checkComponentReturn(dataModule.clientId()), provideTaskRepo(),
        Preconditions.checkComponentReturn(dataModule.requestHelper()),
        Preconditions.checkComponentReturn(dataModule.jobStateCache()),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  /**
   * Presenter for the TeldeRio list. provideAnalytics adds one more request-factory call to its
   * graph.
   */
  private ListPresenter provideUploadRepo() {
    return SearchFactory.provide(appModule,
        Preconditions.checkComponentReturn(dataModule.repository()), provideAssetRepo(),
        Preconditions.checkComponentReturn(dataModule.authStore()), provideAnalytics());
  }

  /**
   * This is the only use of clockModule, the TrackerModule.
   */
  private PhotoUpdateMerger provideReceiptsStore() {
    return TrackerFactory.provide(clockModule,
        Preconditions.checkComponentReturn(dataModule.eventBus()));
  }

  /**
   * Each reject action wraps a new JobRejectedListener built on the spot.
   */
  private LocationUpdateCallback provideJobRejectAction() {
    return RemoteSyncFactory.provide(jobMapModule,
        Preconditions.checkComponentReturn(dataModule.sessionId()), provideJobRejectedListener(),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  /**
   * Takes the same three dataModule inputs as provideJobAcceptedListener but goes through
   * RemoteAccountFactory instead of AccountFactory.
   */
  private JobRejectedListener provideJobRejectedListener() {
    return RemoteAccountFactory.provide(jobMapModule,
        Preconditions.checkComponentReturn(dataModule.storage()),
        Preconditions.checkComponentReturn(dataModule.clock()),
        Preconditions.checkComponentReturn(dataModule.driverQueue()));
  }

  /**
   * Assembles the work data contract from eleven arguments, five of them built here: attachment
   * contract, photo storage, local sync contract, asset repo and invoice contract. It also builds
   * an invoice task submitter. Only provideBillingRepo consumes it.
   */
  private WorkDataContract provideDetailsViewModel() {
    return ActivityFactory.provide(appModule, provideJobsRepoHelper(), provideVehicleRepo(),
        provideLocalStore(), provideAssetRepo(), provideWorkFilter(),
        Preconditions.checkComponentReturn(dataModule.repository()),
        Preconditions.checkComponentReturn(dataModule.eventBus()),
        Preconditions.checkComponentReturn(dataModule.clock()), provideLocationUpdates(),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  /**
   * Used by provideBillingSync, provideJobDetailsSync and provideWorkSummary. Each call makes a
   * new ConfigRepositoryImpl over FlowManager.d(Database.class), the same construction
   * WorkRepositoryProvider.get uses.
   */
  private WorkFilterContract provideTaskRepo() {
    return SessionProvider.provide(uploadModule,
        Preconditions.checkComponentReturn(dataModule.sessionId()),
        Preconditions.checkComponentReturn(dataModule.clientId()),
        Preconditions.checkComponentReturn(dataModule.driverQueue()),
        new ConfigRepositoryImpl(FlowManager.d(Database.class)),
        Preconditions.checkComponentReturn(dataModule.storage()),
        Preconditions.checkComponentReturn(dataModule.authStore()),
        Preconditions.checkComponentReturn(dataModule.clock()));
  }

  private JobDetailsSyncContract provideLocalStore() {
    // The local variable and this.schedulerModule are the same object. ConfigProvider.provide runs
    // here and again inside provideTemplateSync, so the sync contract and the template sync each
    // take the result of a separate call.
    StorageModule storageModule = this.schedulerModule;
    return JobDetailsSyncContractFactory.create(storageModule, ConfigProvider.provide(storageModule),
        provideSchedulerTwo(), ReportProvider.provide(this.schedulerModule),
        SettingsProvider.provide(this.schedulerModule), provideTemplateSync());
  }

  /**
   * This is the only use of workStorageModule.
   */
  private DataStore provideWorkStorage() {
    return DataStoreFactory.provide(workStorageModule,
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

  private DocumentsFragment injectTimelinePresenter(DocumentsFragment instance) {
    PresenterInjector.injectPresenter(instance, provideTimelineView());
    return instance;
  }

  private CustomFieldPickerFragment injectLocation(CustomFieldPickerFragment instance) {
    PickerInjector.injectPresenter(instance, provideSyncService());
    return instance;
  }

  private NotesEditFragmentBase injectSchedule(NotesEditFragmentBase instance) {
    NotesFragmentInjector.injectPresenter(instance, provideBillingSync());
    return instance;
  }

  private WorkOverviewFragment injectContacts(WorkOverviewFragment instance) {
    WorkOverviewPresenterBinder.setPresenter(instance, provideSessionAuth());
    return instance;
  }

  private EquipmentListFragment injectMedia(EquipmentListFragment instance) {
    ListFragmentInjector.setPresenter(instance, provideNotesView());
    return instance;
  }

  private SendInvoiceFragment injectBilling2(SendInvoiceFragment instance) {
    SendInvoicePresenterBinder.setPresenter(instance, provideBillingRepo());
    return instance;
  }

  private SignaturesFragment injectSignatures(SignaturesFragment instance) {
    SignaturesFragmentInjector.injectPresenter(instance, provideStatusRepo());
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
   * Built from databaseModule, not from the SettingsModule behind the other string setting.
   */
  private StringSetting provideSyncLog() {
    return SettingsFactory2.provide(databaseModule,
        Preconditions.checkComponentReturn(dataModule.context()));
  }

  /**
   * Same factory class as managerProvider, but called directly rather than through a Provider.
   * Only provideSchedulerTwo reads it.
   */
  private StringSetting provideSyncFlags() {
    return PreferenceFactory.provide(retrofitModule,
        Preconditions.checkComponentReturn(dataModule.context()));
  }

  /**
   * Callers chain appComponent(...) and then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both provideWorkRepo and provideFragmentPresenter call this for the parts screen.
   */
  private OnboardingPreferences<Boolean> provideSyncQueue() {
    return NameFlagFactory.provide(retrofitModule,
        Preconditions.checkComponentReturn(dataModule.context()));
  }

  /**
   * Combines dataModule.storage() with its own app.di2 RepositoryFactory result.
   */
  private InvoiceCancelService provideLocationEvents() {
    return app.di2.QueueFactory.create(locationModule,
        Preconditions.checkComponentReturn(dataModule.storage()),
        app.di2.RepositoryFactory.create(locationModule));
  }

  /**
   * The part cost calculator receives premProvider wrapped by asLazy rather than a value already
   * taken from it.
   */
  private PartCostCalculator providePartCostCalculator() {
    return SyncerFactory.provide(partCostModule,
        SingleInstanceProvider.asLazy(premProvider));
  }

  /**
   * This factory takes nine arguments. Six are built here, each through its own chain of provide
   * calls, so this is the deepest graph for one fragment.
   */
  private JobItemsPresenter provideFragmentPresenter() {
    return SyncFactory.create(appModule,
        SingleInstanceProvider.asLazy(sessionProviderProvider), provideSyncLog(),
        provideSyncQueue(), providePartCostCalculator(), provideWorkRepo(),
        provideLocationCallback(), provideLocationEvents(),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  /**
   * Reached only from injectTeldeRioDetailsActivity.
   */
  private AttachmentPresenter provideTaskPresenter() {
    return LineItemPresenterFactory.provide(appModule,
        SingleInstanceProvider.asLazy(sessionProviderProvider), provideJobDetailsSync());
  }

  /**
   * Uses apiModule like provideRequestFactory, and calls that method once more.
   */
  private DocumentsDownloaderController provideAnalytics() {
    return SocketFactory.provide(apiModule,
        Preconditions.checkComponentReturn(dataModule.context()), provideRequestFactory(),
        Preconditions.checkComponentReturn(dataModule.sessionId()),
        Preconditions.checkComponentReturn(dataModule.eventBus()));
  }

  /**
   * CacheFactory here is the imported app.di2 class. Both factories take locationModule.
   */
  private InvoiceTaskSubmitter provideLocationUpdates() {
    return StoreFactory.create(locationModule,
        Preconditions.checkComponentReturn(dataModule.storage()),
        CacheFactory.create(locationModule));
  }

  /**
   * Each accept action wraps a new JobAcceptedListener built on the spot.
   */
  private LocationUpdateListener provideJobAcceptAction() {
    return SyncManagerFactory.provide(jobMapModule,
        Preconditions.checkComponentReturn(dataModule.sessionId()), provideJobAcceptedListener(),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  private TemplateSync provideTemplateSync() {
    return TemplateSyncFactory.provide(schedulerModule,
        Preconditions.checkComponentReturn(dataModule.syncStrategy()),
        ConfigProvider.provide(schedulerModule));
  }

  private JobAcceptedListener provideJobAcceptedListener() {
    return AccountFactory.provide(jobMapModule,
        Preconditions.checkComponentReturn(dataModule.storage()),
        Preconditions.checkComponentReturn(dataModule.clock()),
        Preconditions.checkComponentReturn(dataModule.driverQueue()));
  }

  /**
   * Builds a Repository directly from RepositoryFactory.provide and provideSyncFlags. It is
   * separate from sessionProviderProvider, which gets its Repository through the Provider chain
   * set up in initialize.
   */
  private Repository provideSchedulerTwo() {
    return RepositoryFactory.provide(retrofitModule, provideSyncFlags());
  }

  /**
   * The same locationModule feeds three factory calls here, one of them the inline DAO.
   */
  private InvoiceContract provideWorkFilter() {
    return CoreFactory.create(locationModule,
        Preconditions.checkComponentReturn(dataModule.clientId()),
        Preconditions.checkComponentReturn(dataModule.featureStore()),
        app.di2.RepositoryFactory.create(locationModule),
        Preconditions.checkComponentReturn(dataModule.jobQueue()),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  /**
   * app.di5.SyncFactory is written in full because the imported SyncFactory is the app.di2 class
   * that provideFragmentPresenter uses. Unlike the accept and reject actions, the status action
   * gets no listener.
   */
  private LocationEventListener provideJobStatusAction() {
    return app.di5.SyncFactory.provide(jobMapModule,
        Preconditions.checkComponentReturn(dataModule.sessionId()),
        Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  /**
   * Presenter for CustomFieldsFragment. It shares jobDetailsRepositoryProvider and
   * customFieldsUpdatesDaoProvider with provideSyncService.
   */
  private JobActionListener provideCustomFieldsView() {
    return JobActionListenerProvider.provide(appModule,
        SingleInstanceProvider.asLazy(jobDetailsRepositoryProvider),
        SingleInstanceProvider.asLazy(customFieldsUpdatesDaoProvider),
        Preconditions.checkComponentReturn(dataModule.requestHelper()));
  }

  /**
   * Wraps a fresh provideVehicleRepo result, and with it a fresh request factory.
   */
  private CameraActionListener provideTimelineView() {
    return RepositoryProvider.provide(appModule, provideVehicleRepo());
  }

  private MessageListener provideNotesView() {
    return SettingsProvider2.provide(appModule,
        Preconditions.checkComponentReturn(dataModule.clientId()));
  }

  /**
   * This is reached through provideTrackingView. Every DetailsActivity and past-work activity
   * injection therefore builds a complete set of job actions, listeners and a WorkFilterContract.
   */
  private JobDetailsDataSource provideWorkSummary() {
    return ControllerProvider.provide(appModule, provideJobAcceptAction(),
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
   * and gives it a MessageListener from provideNotesView.
   */
  @Override
  public void injectSignaturePad(DocumentsFragment supersededDocumentsFragment) {
    injectTimelinePresenter(supersededDocumentsFragment);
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
    // The activity passes through two injectors, one after the other.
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
  public void injectSignature(SignaturesFragment timelineFragment) {
    injectSignatures(timelineFragment);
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
  public void injectChecklist(CustomFieldsFragment customFieldsFragment) {
    injectCustomFieldsPresenter(customFieldsFragment);
  }

  @Override
  public void injectDamageReport(CustomFieldPickerFragment damageReportFragment) {
    injectLocation(damageReportFragment);
  }

  @Override
  public void injectTimeline(PartsFragment fragment) {
    // Takes a PartsFragment and gives it the part-cost presenter and the clock.
    injectFragmentOne(fragment);
  }

  @Override
  public void injectDetailsScreen(DetailsActivity instance) {
    injectDetails(instance);
  }

  /**
   * Holds eleven optional modules and the required AppComponent. appComponent(...) is its only
   * setter.
   */
  public static final class Builder {
    private ServiceModule appModule;

    private SyncModule partCostModule;

    private DatabaseModule databaseModule;

    private SettingsModule retrofitModule;

    private TrackerModule clockModule;

    private NetworkModule apiModule;

    private RepositoryModule uploadModule;

    private StorageModule schedulerModule;

    private CoreModule locationModule;

    private SyncModule2 workStorageModule;

    private WorkListModule jobMapModule;

    private AppComponent dataModule;

    private Builder() {
    }

    /**
     * Each null module is replaced by a new no-argument instance. A second build on the same
     * Builder reuses the modules the first build created, because those fields are then no longer
     * null.
     */
    public DetailsInjector build() {
      if (appModule == null) {
        this.appModule = new ServiceModule();
      }
      if (partCostModule == null) {
        this.partCostModule = new SyncModule();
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
        this.uploadModule = new RepositoryModule();
      }
      if (schedulerModule == null) {
        this.schedulerModule = new StorageModule();
      }
      if (locationModule == null) {
        this.locationModule = new CoreModule();
      }
      if (workStorageModule == null) {
        this.workStorageModule = new SyncModule2();
      }
      if (jobMapModule == null) {
        this.jobMapModule = new WorkListModule();
      }
      // The AppComponent gets no default. Instead it goes through checkBuilderRequirement together
      // with AppComponent.class.
      Preconditions.checkBuilderRequirement(dataModule, AppComponent.class);
      return new AppComponentImpl(appModule, partCostModule, databaseModule, retrofitModule,
          clockModule, apiModule, uploadModule, schedulerModule, locationModule,
          workStorageModule, jobMapModule, dataModule);
    }

    public Builder appComponent(AppComponent dataModule) {
      // The argument goes through Preconditions.checkNotNull before it is stored, and the method
      // returns this for chaining.
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }

  /**
   * get reads appComponent.context() on each call, not once at construction.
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
   * get returns appComponent.clientId(), the same call the provide methods make when they read
   * dataModule.clientId() directly.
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
   * get() builds a new ConfigRepositoryImpl over the app database each time.
   */
  private static final class WorkRepositoryProvider implements Provider<ConfigRepository> {
    private final AppComponent appComponent;

    WorkRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigRepository get() {
      return new ConfigRepositoryImpl(FlowManager.d(Database.class));
    }
  }

  /**
   * Forwards appComponent.storage() on each get, the same call many provide methods make on
   * dataModule directly.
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
