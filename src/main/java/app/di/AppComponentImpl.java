/*
 * Builds and holds the concrete dependency graph behind AppComponent. Builder collects the modules
 * and default-constructs all but the required AppContextModule. The constructor keeps four of the
 * modules, then initialize() wires one Provider per binding from module factories, passing earlier
 * providers into later ones. An accessor either reads a stored provider, which shares one instance
 * when that provider is DoubleCheck-wrapped, or calls a module's proxy provide method directly,
 * which leaves nothing held by this component. The private provider() helper adapts a javax
 * Provider to the parameter type that several factories ask for.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.briratro.work.ThorApplication;

import analytics.UserIdLogger;
import app.analytics.EventListener;
import app.questions.sync.AnswerSyncer;
import app.api.AuthApi;
import app.api.WorkApi;
import app.data.updates.CompletionNotesUpdatesDao;
import app.data.updates.CustomFieldsUpdatesDao;
import app.data.updates.JobDetailsPhotoUpdatesDao;
import app.data.updates.JobDetailsSignatureUpdatesDao;
import app.data.updates.JobDetailsStatusUpdatesDao;
import app.data.updates.PartAndProductRemoteIdsSource;
import app.data.updates.PartUpdatesDao;
import app.data.updates.PaymentUpdatesSource;
import persistence.ApplicationDatabase;
import app.di3.AnalyticsFactory;
import app.di3.ClientFactory;
import app.di3.RepositoryFactory;
import app.di3.ApiInterfaceFactory;
import app.di3.AppContextModule;
import app.di3.AppModule;
import app.di3.ApplicationProvider;
import app.di3.ApplicationServiceFactory;
import app.di3.AuthInterceptorFactory;
import app.di3.ServiceFactory;
import app.di3.CacheManagerFactory;
import app.di3.CacheStoreFactory;
import app.di3.CacheStoreFactory2;
import app.di3.RequestHandlerFactory;
import app.di3.ResourceFactory;
import app.di3.ProdServerUrlFactory;
import app.di3.JobSchedulerFactory;
import app.di3.ResponseHandlerFactory;
import app.di3.ContextProvider;
import app.di3.DataModule;
import app.di3.DeviceInfoFactory;
import app.di3.JobManagerFactory;
import app.di3.HttpClientFactory;
import app.di3.SessionHandlerFactory;
import app.di3.JobStoreFactory;
import app.di3.StateFactory;
import app.di3.JobPolicyFactory;
import app.di3.JobQueueFactory;
import app.di3.LoggerFactory;
import app.di3.LoggingInterceptorFactory;
import app.di3.MetricsFactory;
import app.di3.NetworkClientFactory;
import app.di3.ModelStoreFactory;
import app.di3.NetworkModule;
import app.di3.PairedServiceFactory;
import app.di3.LocalStoreFactory;
import app.di3.ServerFactory;
import app.di3.JobExecutorFactory;
import app.di3.ProfileStoreFactory;
import app.di3.ProgressStoreFactory;
import app.di3.ProviderFactory;
import app.di3.CompositeServiceFactory;
import app.di3.SyncSchedulerFactory;
import app.di3.ThorApplicationProvider;
import app.di3.RepositoryProviderFactory;
import app.di3.ResponseCacheFactory;
import app.di3.ServerUrlFactory;
import app.di3.ServiceModule;
import app.di3.ServiceProviderFactory;
import app.di3.SessionStoreFactory;
import app.di3.SettingsFactory;
import app.di3.JobServiceFactory;
import app.di3.SilentInterceptorFactory;
import app.di3.JobCancelFactory;
import app.di3.StorageFactory;
import app.di3.TimeProviderFactory;
import app.di3.AnalyticsServiceFactory;
import app.di3.TimeSourceFactory;
import app.di3.TrackerFactory;
import app.di5.LocationRepositoryFactory;
import app.di5.LocationModule;
import app.di5.SocketFactory;
import app.di5.QuestionsModule;
import app.di5.QueueFactory;
import app.download2.DocumentsDownloaderController;
import app.download2.DownloadableFileSource;
import app.events.EventBus;
import app.files.FileRepository;
import app.files.PathProvider;
import app.jobsync.FetchSingleJobUseCaseFactory;
import app.jobsync.SyncManager;
import app.scheduling.Scheduler;
import app.session.ConnectivityChecker;
import app.session.SessionStore;
import sync.Context2;
import app.work.repository.AnswersRepository;
import app.work.repository.CacheManager;
import app.work.repository.JobDetailsRepository;
import app.work.repository.JobQueue;
import app.work.repository.Logger2;
import app.work.repository.OnboardingPreferences;
import app.work.repository.ReportConfig;
import app.work.repository.StringSetting;

import dagger.internal.DoubleCheck;
import app.di.provider.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

import progress.ResponseCache;

import repository.SettingsRepository;

import session.SessionState;

import work.api.AnswerDownloadRepository;
import work.api.AnswerSubmitRepository;
import work.api.AuthService;
import work.api.ClockInOutRepository;
import work.api.CompletionRepository;
import work.api.InvoiceService;
import work.api.JobPartsRepository;
import work.api.JobService;
import work.api.PaymentRepository;
import work.api.PaymentTypesService;
import work.api.QuestionDownloadRepository;
import work.api.TemplatesService;
import work.api.WorkService;

public final class AppComponentImpl implements AppComponent {
  private final AppComponentImpl self = this;

  /**
   * Kept because context(), application(), enabledFlag(), httpAuth() and sensorProvider() build
   * straight from it on each call.
   */
  private final AppContextModule appModule;

  /**
   * Holds the NetworkModule despite the field name; clock(), analyticsTracker(), httpAuth() and
   * eventBus() read it.
   */
  private final NetworkModule contextModule;

  /**
   * Holds the ServiceModule; cacheStore() and requestHelper() pass it, together with the singleton
   * connectivity checker, to their factories.
   */
  private final ServiceModule networkModule;

  /**
   * Holds the AppModule; enabledFlag(), sensorProvider() and sessionId() call its provide methods
   * directly.
   */
  private final AppModule preferencesModule;

  private Provider<Application> application;

  private Provider<UserIdLogger> cacheProvider;

  private Provider<EventListener> networkProvider;

  private Provider<Context> contextProvider;

  private Provider<ae.c_2> clockProvider;

  private Provider<ConnectivityChecker> sessionStoreProvider;

  private Provider<ApplicationDatabase> preferencesProvider;

  private Provider<Context2> settingsProvider;

  private Provider<JobQueue> jobQueueProvider;

  private Provider<SyncManager> storageProvider;

  /**
   * A String from ServerUrlFactory, built from the Context; it is the first input of the WorkApi
   * binding in mapperProvider.
   */
  private Provider<String> sessionIdProvider;

  /**
   * The first interceptor is not DoubleCheck-wrapped, while the other two are; all three go into
   * the WorkApi binding.
   */
  private Provider<Interceptor> interceptorOne;

  private Provider<Interceptor> interceptorTwo;

  private Provider<Interceptor> interceptorThree;

  private Provider<WorkApi> mapperProvider;

  /**
   * A singleton, so userStore() callers and the SettingsRepository built from it in
   * authStoreProvider work with the same setting object.
   */
  private Provider<StringSetting> clientIdProvider;

  private Provider<SettingsRepository> authStoreProvider;

  private Provider<SessionState> requestHelperProvider;

  private Provider<remote.SessionStore> serializerProvider;

  private Provider<scheduling.Scheduler> dispatchClientProvider;

  private Provider<WorkService> syncCoordinatorProvider;

  private Provider<PathProvider> pathProvider;

  private Provider<FileRepository> driverQueueProvider;

  private Provider<DownloadableFileSource> eventStoreProvider;

  private Provider<Logger2> loggerProvider;

  private Provider<DocumentsDownloaderController> documentsDownloaderProvider;

  private Provider<AnswersRepository> answersRepositoryProvider;

  private Provider<AnswerDownloadRepository> answerDownloadProvider;

  private Provider<AnswerSyncer> answerSyncerProvider;

  private Provider<FetchSingleJobUseCaseFactory> syncSchedulerProvider;

  private Provider<JobDetailsRepository> timeSourceProvider;

  private Provider<PartUpdatesDao> cacheStoreProvider;

  private Provider<PartAndProductRemoteIdsSource> locationProvider;

  private Provider<updates.CustomFieldsUpdatesDao> notifierProvider;

  private Provider<updates.CompletionNotesUpdatesDao> completionNotesProvider;

  private Provider<JobDetailsSignatureUpdatesDao> signatureUpdatesProvider;

  private Provider<updates.JobDetailsPhotoUpdatesDao> jobDetailsPhotoProvider;

  private Provider<JobDetailsStatusUpdatesDao> jobDetailsStatusProvider;

  private Provider<PaymentUpdatesSource> paymentUpdatesProvider;

  /**
   * This provider and the next are combined into the ReportConfig singleton behind preferences().
   */
  private Provider<StringSetting> stringSettingProvider;

  private Provider<StringSetting> alternateStringSettingProvider;

  private Provider<ReportConfig> dispatcherProvider;

  private Provider<TemplatesService> backendProvider;

  /**
   * A second server String, made by ProdServerUrlFactory; only the AuthApi binding uses it, while
   * sessionIdProvider feeds the WorkApi.
   */
  private Provider<String> sessionIdValue;

  private Provider<AuthApi> completionApiProvider;

  private Provider<CompletionRepository> mappingProvider;

  private Provider<QuestionDownloadRepository> sensorProviderTwo;

  private Provider<ClockInOutRepository> ownerProvider;

  private Provider<PaymentRepository> authProvider;

  private Provider<InvoiceService> trackerProvider;

  private Provider<JobPartsRepository> statusProvider;

  private Provider<ResponseCache> clientProvider;

  private Provider<AnswerSubmitRepository> storageProviderTwo;

  private Provider<AuthService> configProvider;

  private Provider<PaymentTypesService> vehicleProvider;

  private Provider<JobService> vehicleStoreProvider;

  private AppComponentImpl(AppContextModule appContextModule,
                           DataModule dataModuleParam,
                           ServiceModule serviceModuleParam,
                           AppModule appModuleParam,
                           NetworkModule networkModuleParam,
                           app.di5.NetworkModule networkModule2Param,
                           QuestionsModule questionsModuleParam) {
    // Only four modules are stored; DataModule, the di5 NetworkModule and QuestionsModule are
    // needed just while initialize() wires the providers.
    this.appModule = appContextModule;
    this.contextModule = networkModuleParam;
    this.networkModule = serviceModuleParam;
    this.preferencesModule = appModuleParam;
    initialize(appContextModule, dataModuleParam, serviceModuleParam, appModuleParam, networkModuleParam, networkModule2Param, questionsModuleParam);
  }

  // Singleton bindings are wrapped in DoubleCheck; the others create a new instance per get().
  private void initialize(final AppContextModule appContextModule,
                          final DataModule dataModuleParam,
                          final ServiceModule serviceModuleParam,
                          final AppModule appModuleParam,
                          final NetworkModule networkModuleParam,
                          final app.di5.NetworkModule networkModule2Param,
                          final QuestionsModule questionsModuleParam) {
    // Fields are assigned in dependency order. Each factory receives the provider object held at
    // that moment, and provider(x) captures the current value of x. Moving a line above the
    // assignment of a provider it uses would therefore hand in null.
    this.application = ApplicationProvider.create(appContextModule);
    this.cacheProvider = LoggerFactory.create(serviceModuleParam);
    // The event listener singleton is built from the application and the UserIdLogger provider;
    // authStore() and eventListener() return it.
    this.networkProvider = DoubleCheck.provider(TrackerFactory.create(serviceModuleParam, provider(application), provider(cacheProvider)));
    this.contextProvider = ContextProvider.create(appContextModule);
    this.clockProvider = SettingsFactory.create(networkModuleParam);
    // This singleton ConnectivityChecker is the shared input of storageProvider,
    // requestHelperProvider, cacheStore() and requestHelper().
    this.sessionStoreProvider = DoubleCheck.provider(NetworkClientFactory.create(dataModuleParam, contextProvider, clockProvider, networkProvider));
    this.preferencesProvider = DoubleCheck.provider(ApplicationServiceFactory.create(appModuleParam, provider(application)));
    this.settingsProvider = DoubleCheck.provider(ServiceProviderFactory.create(appModuleParam, provider(application), provider(preferencesProvider)));
    this.jobQueueProvider = DoubleCheck.provider(JobQueueFactory.create(appModuleParam));
    // requestHelper() does not use this provider. It calls the same MetricsFactory through its
    // proxy method, with the same singleton checker.
    this.storageProvider = MetricsFactory.create(serviceModuleParam, provider(sessionStoreProvider));
    this.sessionIdProvider = ServerUrlFactory.create(dataModuleParam, provider(contextProvider));
    this.interceptorOne = AuthInterceptorFactory.create(dataModuleParam, provider(clockProvider));
    this.interceptorTwo = DoubleCheck.provider(SilentInterceptorFactory.create(dataModuleParam));
    this.interceptorThree = DoubleCheck.provider(LoggingInterceptorFactory.create(dataModuleParam));
    // Nearly every remote repository below takes mapperProvider, so this one WorkApi, built from
    // the server string and the three interceptors, is shared by all of them.
    this.mapperProvider = DoubleCheck.provider(ApiInterfaceFactory.create(dataModuleParam, provider(sessionIdProvider), provider(interceptorOne), provider(interceptorTwo), provider(interceptorThree)));
    this.clientIdProvider = DoubleCheck.provider(CacheStoreFactory2.create(dataModuleParam, contextProvider));
    // Auth chain: the token setting feeds this SettingsRepository, which, together with the
    // SessionState provider, forms the remote.SessionStore singleton in serializerProvider that
    // every remote repository below receives.
    this.authStoreProvider = DoubleCheck.provider(CacheManagerFactory.create(dataModuleParam, clientIdProvider));
    this.requestHelperProvider = SessionStoreFactory.create(serviceModuleParam, provider(sessionStoreProvider));
    this.serializerProvider = DoubleCheck.provider(ProviderFactory.create(dataModuleParam, authStoreProvider, provider(requestHelperProvider)));
    this.dispatchClientProvider = StorageFactory.create(networkModuleParam);
    // The WorkService singleton backs repository() and is one of the inputs to the job manager.
    this.syncCoordinatorProvider = DoubleCheck.provider(AnalyticsFactory.create(dataModuleParam, provider(mapperProvider), provider(serializerProvider), provider(dispatchClientProvider)));
    // Neither the PathProvider nor the FileRepository is a singleton. driverQueueProvider is
    // passed unwrapped to the downloaders and to the signature and photo update stores.
    this.pathProvider = DeviceInfoFactory.create(networkModuleParam, provider(contextProvider));
    this.driverQueueProvider = HttpClientFactory.create(networkModuleParam, provider(pathProvider));
    // Download chain: the file source joins the job queue with the file repository, and the
    // documents downloader adds the Context and Logger2 on top of it.
    this.eventStoreProvider = QueueFactory.create(networkModule2Param, provider(jobQueueProvider), driverQueueProvider);
    this.loggerProvider = ProfileStoreFactory.create(appModuleParam);
    this.documentsDownloaderProvider = SocketFactory.create(networkModule2Param, contextProvider, eventStoreProvider, loggerProvider, driverQueueProvider);
    // Answers chain: the answers repository and the DoubleCheck-wrapped answer downloader, which
    // uses the shared session store, WorkApi and scheduler, are joined into the AnswerSyncer used
    // by the job manager.
    this.answersRepositoryProvider = LocationModule.create(questionsModuleParam);
    this.answerDownloadProvider = DoubleCheck.provider(ClientFactory.create(dataModuleParam, serializerProvider, mapperProvider, dispatchClientProvider));
    this.answerSyncerProvider = LocationRepositoryFactory.create(questionsModuleParam, answersRepositoryProvider, answerDownloadProvider);
    // The job manager singleton joins the job queue, sync manager, WorkService, documents
    // downloader, Logger2 and answer syncer; it backs syncCoordinator() and jobStatus().
    this.syncSchedulerProvider = DoubleCheck.provider(JobManagerFactory.create(appModuleParam, provider(jobQueueProvider), storageProvider, syncCoordinatorProvider, documentsDownloaderProvider, loggerProvider, answerSyncerProvider));
    // The job details store is one: what the update stores and downloads publish reaches the screens.
    this.timeSourceProvider = provider(jobQueueProvider);
    // The remote-ids source must exist before the part updates store, which is built from it
    // together with the job queue.
    this.locationProvider = DoubleCheck.provider(LocalStoreFactory.create(appModuleParam));
    this.cacheStoreProvider = DoubleCheck.provider(PairedServiceFactory.create(appModuleParam, provider(jobQueueProvider), provider(locationProvider)));
    this.notifierProvider = DoubleCheck.provider(JobPolicyFactory.create(appModuleParam));
    // The notes, signature, photo and status update stores all receive the same job queue
    // singleton, so their writes land in one store.
    this.completionNotesProvider = DoubleCheck.provider(JobSchedulerFactory.create(appModuleParam, provider(jobQueueProvider)));
    this.signatureUpdatesProvider = DoubleCheck.provider(JobServiceFactory.create(appModuleParam, provider(jobQueueProvider), driverQueueProvider));
    this.jobDetailsPhotoProvider = DoubleCheck.provider(JobExecutorFactory.create(appModuleParam, provider(jobQueueProvider), driverQueueProvider));
    this.jobDetailsStatusProvider = DoubleCheck.provider(JobCancelFactory.create(appModuleParam, provider(jobQueueProvider)));
    this.paymentUpdatesProvider = DoubleCheck.provider(CacheStoreFactory.create(appModuleParam));
    this.stringSettingProvider = TimeSourceFactory.create(appModuleParam, provider(contextProvider));
    this.alternateStringSettingProvider = TimeProviderFactory.create(appModuleParam, provider(contextProvider));
    // Both string settings are passed through provider(), so the ReportConfig factory sees
    // whatever those non-singleton providers return on each get().
    this.dispatcherProvider = DoubleCheck.provider(SyncSchedulerFactory.create(appModuleParam, provider(stringSettingProvider), provider(alternateStringSettingProvider)));
    this.backendProvider = DoubleCheck.provider(AnalyticsServiceFactory.create(dataModuleParam, provider(dispatchClientProvider), provider(serializerProvider), provider(mapperProvider)));
    this.sessionIdValue = ProdServerUrlFactory.create(dataModuleParam, provider(contextProvider));
    // AuthApi is built only from the production server string; it has none of the interceptors
    // that the WorkApi has.
    this.completionApiProvider = DoubleCheck.provider(ResourceFactory.create(dataModuleParam, sessionIdValue));
    this.mappingProvider = DoubleCheck.provider(ResponseHandlerFactory.create(dataModuleParam, dispatchClientProvider, serializerProvider, mapperProvider));
    this.sensorProviderTwo = DoubleCheck.provider(CompositeServiceFactory.create(dataModuleParam, provider(serializerProvider), provider(mapperProvider)));
    this.ownerProvider = DoubleCheck.provider(RequestHandlerFactory.create(dataModuleParam, dispatchClientProvider, serializerProvider, mapperProvider));
    this.authProvider = DoubleCheck.provider(ServerFactory.create(dataModuleParam, dispatchClientProvider, serializerProvider, mapperProvider));
    this.trackerProvider = DoubleCheck.provider(SessionHandlerFactory.create(dataModuleParam, dispatchClientProvider, serializerProvider, mapperProvider));
    this.statusProvider = DoubleCheck.provider(StateFactory.create(dataModuleParam, serializerProvider, mapperProvider, dispatchClientProvider));
    this.clientProvider = DoubleCheck.provider(ResponseCacheFactory.create(dataModuleParam));
    this.storageProviderTwo = DoubleCheck.provider(RepositoryFactory.create(dataModuleParam, provider(serializerProvider), provider(mapperProvider)));
    // The AuthService is the only binding given both API interfaces: the WorkApi through
    // mapperProvider and the AuthApi through completionApiProvider.
    this.configProvider = DoubleCheck.provider(ServiceFactory.create(dataModuleParam, mapperProvider, completionApiProvider, serializerProvider, dispatchClientProvider));
    this.vehicleProvider = DoubleCheck.provider(RepositoryProviderFactory.create(dataModuleParam, provider(serializerProvider), provider(mapperProvider)));
    this.vehicleStoreProvider = DoubleCheck.provider(ModelStoreFactory.create(dataModuleParam, provider(mapperProvider), provider(dispatchClientProvider), provider(serializerProvider)));
  }

  /**
   * Hands a provider on to a factory that takes the library's Provider under its other name.
   */
  private static <T> yc.a_2<T> provider(final Provider<? extends T> delegate) {
    // Each get() asks the wrapped provider again. A DoubleCheck-wrapped delegate therefore still
    // yields its single instance, and the wrapper itself caches nothing.
    return new yc.a_2<T>() {
      @Override
      public T get() {
        return delegate.get();
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ConnectivityChecker sessionStore() {
    // Returns the singleton checker created in initialize().
    return sessionStoreProvider.get();
  }

  @Override
  public ReportConfig preferences() {
    return dispatcherProvider.get();
  }

  @Override
  public PaymentRepository apiClient() {
    return authProvider.get();
  }

  @Override
  public ThorApplication application() {
    // Asks ThorApplicationProvider on each call rather than reading the application provider
    // field.
    return ThorApplicationProvider.create(appModule);
  }

  @Override
  public OnboardingPreferences<Boolean> enabledFlag() {
    // No provider is stored for this binding: each call gets the Context from appModule and passes
    // it to the AppModule through ProgressStoreFactory.
    return ProgressStoreFactory.proxyProvide(preferencesModule, ContextProvider.proxyProvideContext(appModule));
  }

  @Override
  public WorkService repository() {
    return syncCoordinatorProvider.get();
  }

  @Override
  public FileRepository eventBus() {
    // Calls httpAuth() for a PathProvider each time, so the FileRepository returned here is made
    // outside driverQueueProvider, which the downloaders and update stores use.
    return HttpClientFactory.proxyProvideHttpClient(contextModule, httpAuth());
  }

  @Override
  public JobService locationTracker() {
    return vehicleStoreProvider.get();
  }

  @Override
  public PaymentTypesService syncScheduler() {
    return vehicleProvider.get();
  }

  @Override
  public Context context() {
    return ContextProvider.proxyProvideContext(appModule);
  }

  @Override
  public scheduling.Scheduler analyticsTracker() {
    // Calls the same StorageFactory that dispatchClientProvider wraps, but through its proxy
    // method; jobStateCache() forwards here.
    return StorageFactory.proxyProvideStorage(contextModule);
  }

  @Override
  public SessionStore cacheStore() {
    // Uses the singleton checker with the same SessionStoreFactory that requestHelperProvider
    // wraps, calling its proxy method directly.
    return SessionStoreFactory.proxyProvideSessionStore(networkModule, sessionStoreProvider.get());
  }

  @Override
  public TemplatesService notifier() {
    return backendProvider.get();
  }

  @Override
  public ae.c_2 clock() {
    // Goes straight to SettingsFactory with the NetworkModule; clockProvider wraps the same
    // factory for the checker and the first interceptor.
    return SettingsFactory.proxyProvideSettings(contextModule);
  }

  @Override
  public PartUpdatesDao vehicleStore() {
    return cacheStoreProvider.get();
  }

  @Override
  public CompletionNotesUpdatesDao featureStore() {
    return completionNotesProvider.get();
  }

  @Override
  public QuestionDownloadRepository tokenProvider() {
    return sensorProviderTwo.get();
  }

  @Override
  public PathProvider httpAuth() {
    // Looks up the Context from appModule and passes it with the NetworkModule to
    // DeviceInfoFactory on each call.
    return DeviceInfoFactory.proxyProvideDeviceInfo(contextModule, ContextProvider.proxyProvideContext(appModule));
  }

  @Override
  public CompletionRepository logger() {
    return mappingProvider.get();
  }

  @Override
  public AuthService configService() {
    return configProvider.get();
  }

  @Override
  public JobQueue networkClient() {
    // This is the job queue singleton; clientId() returns the same object through
    // timeSourceProvider.
    return jobQueueProvider.get();
  }

  @Override
  public JobDetailsPhotoUpdatesDao jobQueue() {
    return jobDetailsPhotoProvider.get();
  }

  @Override
  public EventListener authStore() {
    return networkProvider.get();
  }

  @Override
  public JobPartsRepository settings() {
    return statusProvider.get();
  }

  @Override
  public StringSetting sensorProvider() {
    // Calls TimeSourceFactory's proxy method with a fresh Context lookup instead of reading
    // stringSettingProvider, which feeds preferences().
    return TimeSourceFactory.proxyProvideTimeSource(preferencesModule, ContextProvider.proxyProvideContext(appModule));
  }

  @Override
  public PartAndProductRemoteIdsSource dispatcher() {
    return locationProvider.get();
  }

  @Override
  public CacheManager timeSource() {
    return authStoreProvider.get();
  }

  @Override
  public Context2 storage() {
    return settingsProvider.get();
  }

  @Override
  public Logger2 sessionId() {
    // Calls ProfileStoreFactory with the AppModule; loggerProvider wraps the same factory for the
    // downloader and the job manager.
    return ProfileStoreFactory.proxyProvideProfileStore(preferencesModule);
  }

  @Override
  public CustomFieldsUpdatesDao backend() {
    return notifierProvider.get();
  }

  @Override
  public JobDetailsStatusUpdatesDao driverQueue() {
    return jobDetailsStatusProvider.get();
  }

  @Override
  public JobDetailsSignatureUpdatesDao eventStore() {
    return signatureUpdatesProvider.get();
  }

  @Override
  public ClockInOutRepository mapper() {
    return ownerProvider.get();
  }

  @Override
  public JobDetailsRepository clientId() {
    // timeSourceProvider delegates to jobQueueProvider, so this is the object networkClient()
    // returns.
    return timeSourceProvider.get();
  }

  @Override
  public AnswerSubmitRepository serializer() {
    return storageProviderTwo.get();
  }

  @Override
  public SyncManager requestHelper() {
    // Builds the SyncManager the same way storageProvider does, with the singleton checker, but
    // without going through that provider.
    return MetricsFactory.proxyProvideMetrics(networkModule, sessionStoreProvider.get());
  }

  @Override
  public PaymentUpdatesSource vehicleStatus() {
    return paymentUpdatesProvider.get();
  }

  @Override
  public InvoiceService dispatchClient() {
    return trackerProvider.get();
  }

  @Override
  public FetchSingleJobUseCaseFactory syncCoordinator() {
    return syncSchedulerProvider.get();
  }

  @Override
  public StringSetting userStore() {
    // A DoubleCheck-wrapped setting that also feeds authStoreProvider, so the remote session chain
    // reads the same object.
    return clientIdProvider.get();
  }

  /**
   * Only the AppContextModule has a setter, so every other module is default-constructed in
   * build().
   */
  public static final class Builder {
    private AppContextModule appModule;

    private DataModule dataModule;

    private ServiceModule networkModule;

    private AppModule preferencesModule;

    private NetworkModule contextModule;

    private app.di5.NetworkModule networkModule2;

    private QuestionsModule questionsModule;

    private Builder() {
    }

    public Builder appModule(AppContextModule appModule) {
      // The app module goes through checkNotNull here and through checkBuilderRequirement in
      // build(), before any provider is wired.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppContextModule.class);
      // Each remaining module is created only if it is still null; none has a setter, so all six
      // end up as fresh default instances.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (networkModule == null) {
        this.networkModule = new ServiceModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new AppModule();
      }
      if (contextModule == null) {
        this.contextModule = new NetworkModule();
      }
      if (networkModule2 == null) {
        this.networkModule2 = new app.di5.NetworkModule();
      }
      if (questionsModule == null) {
        this.questionsModule = new QuestionsModule();
      }
      // Argument order follows the constructor: ServiceModule comes from the networkModule field,
      // AppModule from preferencesModule and NetworkModule from contextModule.
      return new AppComponentImpl(appModule, dataModule, networkModule, preferencesModule, contextModule, networkModule2, questionsModule);
    }
  }
}
