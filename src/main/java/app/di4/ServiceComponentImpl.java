/*
 * Wires two targets. A LogoffService receives a logout presenter, and a WorkDatabase receives a
 * login callback plus three values read from AppComponent. Both graphs run through
 * provideSyncRepo, which assembles a UserSessionManager from eighteen arguments: boolean flags,
 * string settings, repositories and AppComponent values. The Builder creates any of the nine
 * modules left unset and needs the AppComponent. notificationsProvider is the only Provider field.
 * Every other value is rebuilt by the provide methods on each inject call.
 */
package app.di4;

import app.clockinout.Job;
import app.data.repository.ConfigRepositoryImpl;
import app.db.Database;
import app.di.AppComponent;
import app.di.api.Provider;
import app.di.provider.Preconditions;
import app.di.provider.SingleInstanceProvider;
import app.di2.ConfigProvider;
import app.di2.CompanySettingsSaverProvider;
import app.di2.NotificationDispatcherProvider;
import app.di2.LoginContractProvider;
import app.di2.NotificationModule;
import app.di2.UserSessionProvider;
import app.di2.SettingsProvider;
import app.di2.StorageModule;
import app.di5.ApiFactory;
import app.di5.CacheFactory;
import app.di5.CacheFlagFactory;
import app.di5.ClockFactory;
import app.di5.ClockInOutModule;
import app.di5.DataModule;
import app.di5.DatabaseModule;
import app.di5.FlagFactory;
import app.di5.ModeFlagFactory;
import app.di5.NameFlagFactory;
import app.di5.NotifierFactory;
import app.di5.PreferenceFactory;
import app.di5.QuestionsModule;
import app.di5.RangeUpdateStoreFactory;
import app.di5.ReportFactory;
import app.di5.ReportModule;
import app.di5.RepositoryFactory;
import app.di5.RepositoryFactory2;
import app.di5.SettingsFactory2;
import app.di5.SettingsModule;
import app.di5.StringPrefFactory;
import app.di5.StringSettingFactory;
import app.di5.SyncFlagFactory;
import app.di5.UpdatePrefsFactory;
import app.di5.UserFactory;
import app.jobsync.SyncTrigger;
import loading.DataLoader;
import app.questions.sync.RefreshStartFinishScheduler;
import app.rangeupdate.LastUpdateStore;
import app.rangeupdate.RangeUpdateStore;
import app.session.LoginContract;
import app.session.LoginResultListener;
import app.session.LogoutContract;
import app.session.SessionView;
import app.session.UserSessionManager;
import logoff.LogoffService;
import logoff.LogoffServiceBinder;
import work.db.WorkDatabase;
import work.db.WorkDatabaseInjector;
import app.work.repository.OnboardingPreferences;
import app.work.repository.Repository;
import app.work.repository.StringSetting;
import com.briratro.work.services.notifications.TokenRegistrar;
import com.raizlabs.android.dbflow.config.FlowManager;
import sync.Context2;

public final class ServiceComponentImpl implements SettingsComponent {
  /**
   * This Provider is app.di.api.Provider, not the javax.inject type used in AppComponentImpl. Only
   * provideSyncRepo reads it, wrapped by asLazy.
   */
  private Provider<Context2> notificationsProvider;

  private final ServiceComponentImpl serviceComponentImpl = this;

  private final NotificationModule serviceModule;

  private final AppComponent dataModule;

  private final SettingsModule prefsModule;

  private final DatabaseModule apiModule;

  private final app.di5.StorageModule storeModule;

  private final ClockInOutModule retrofitModule;

  private final StorageModule appModule;

  private final DataModule authModule;

  private final QuestionsModule cacheModule;

  private final ReportModule clockModule;

  private ServiceComponentImpl(NotificationModule serviceModule, DatabaseModule apiModule,
      ReportModule clockModule, SettingsModule prefsModule, StorageModule appModule,
      DataModule authModule, app.di5.StorageModule storeModule, ClockInOutModule retrofitModule,
      QuestionsModule cacheModule, AppComponent dataModule) {
    this.serviceModule = serviceModule;
    this.dataModule = dataModule;
    this.prefsModule = prefsModule;
    this.apiModule = apiModule;
    this.storeModule = storeModule;
    this.retrofitModule = retrofitModule;
    this.appModule = appModule;
    this.authModule = authModule;
    this.cacheModule = cacheModule;
    this.clockModule = clockModule;


    initialize(serviceModule, apiModule, clockModule, prefsModule, appModule, authModule, storeModule, retrofitModule, cacheModule, dataModule);

  }

  /**
   * The database posts its refresh on the app's event bus; the DataLoader from provideSyncCounter
   * goes only to the login interactor built by provideSyncTask.
   */
  private WorkDatabase injectSyncView(WorkDatabase instance) {
    // provideSyncTask() runs as soon as this method reference is created, so the whole login graph
    // is built during injection and the reference stays bound to that single LoginContract.
    WorkDatabaseInjector.setSyncService(instance, provideSyncTask()::loginWithToken);
    WorkDatabaseInjector.setJobRepository(instance,
        Preconditions.checkComponentReturn(dataModule.timeSource()));
    WorkDatabaseInjector.setUpdateRepository(instance,
        Preconditions.checkComponentReturn(dataModule.clock()));
    WorkDatabaseInjector.setStatusRepository(instance,
        Preconditions.checkComponentReturn(dataModule.preferences()));
    return instance;
  }

  /**
   * Built the same way as in AppComponentImpl, from RepositoryFactory.provide over a
   * PreferenceFactory string setting, but each component builds its own.
   */
  private Repository provideSchedulerTwo() {
    return RepositoryFactory.provide(prefsModule, provideSyncFlags());
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * This is the only use of clockModule, here a ReportModule.
   */
  private DataLoader provideSyncCounter() {
    return ReportFactory.provide(clockModule,
        Preconditions.checkComponentReturn(dataModule.storage()),
        Preconditions.checkComponentReturn(dataModule.preferences()));
  }

  /**
   * CacheFactory here is the app.di5 class, not the app.di2 one used in AppComponentImpl.
   */
  private SyncTrigger provideRetryPolicy() {
    return CacheFactory.provide(authModule,
        Preconditions.checkComponentReturn(dataModule.storage()));
  }

  /**
   * provideSyncRepo also passes provideSyncState directly, so each UserSessionManager graph asks
   * CacheFlagFactory twice.
   */
  private TokenRegistrar provideNotificationsService() {
    return NotifierFactory.provide(prefsModule,
        Preconditions.checkComponentReturn(dataModule.configService()), provideSyncTimer(),
        provideSyncState());
  }

  /**
   * Argument order must match LoginContractProvider.provide. provideSyncManager brings in the
   * whole UserSessionManager graph.
   */
  private LoginContract provideSyncTask() {
    return LoginContractProvider.provide(serviceModule,
        Preconditions.checkComponentReturn(dataModule.configService()), provideSyncManager(),
        provideSyncCounter(), Preconditions.checkComponentReturn(dataModule.authStore()),
        provideSyncClock());
  }

  /**
   * This makes its own ConfigRepositoryImpl and RepositoryFactory2 result, and provideSyncRepo
   * makes another of each. One login graph therefore holds two distinct ConfigRepositoryImpl
   * instances.
   */
  private LoginResultListener provideSyncManager() {
    return CompanySettingsSaverProvider.provide(serviceModule, provideSyncRepo(),
        ConfigProvider.provide(appModule),
        new ConfigRepositoryImpl(FlowManager.d(Database.class)),
        RepositoryFactory2.provide(apiModule), provideSyncLog(), SettingsProvider.provide(appModule),
        provideDownloadService(), provideRetryPolicy(), provideRetryService());
  }

  /**
   * Builds a separate provideSyncRepo graph, so the logout presenter shares no UserSessionManager
   * with the login path.
   */
  private LogoutContract provideUploadTask() {
    return NotificationDispatcherProvider.provide(serviceModule,
        Preconditions.checkComponentReturn(dataModule.context()), provideSyncRepo(),
        Preconditions.checkComponentReturn(dataModule.clock()));
  }

  /**
   * Both this and provideSyncStatus use storeModule and the context, through different factories.
   */
  private RangeUpdateStore provideAuthStore() {
    return RangeUpdateStoreFactory.provide(storeModule,
        Preconditions.checkComponentReturn(dataModule.context()));
  }

  /**
   * ClockFactory.provide(retrofitModule) is called here and again in provideSyncRepo.
   */
  private Job provideDownloadService() {
    return ApiFactory.provide(retrofitModule,
        Preconditions.checkComponentReturn(dataModule.storage()),
        ClockFactory.provide(retrofitModule),
        Preconditions.checkComponentReturn(dataModule.clock()));
  }

  private RefreshStartFinishScheduler provideRetryService() {
    return UserFactory.provide(cacheModule,
        Preconditions.checkComponentReturn(dataModule.storage()));
  }

  private LastUpdateStore provideSyncStatus() {
    return UpdatePrefsFactory.provide(storeModule,
        Preconditions.checkComponentReturn(dataModule.context()));
  }

  /**
   * The argument order must match UserSessionProvider.provide. provideSyncQueue and
   * provideSyncLimits sit next to each other and share the type OnboardingPreferences<Boolean>, so
   * swapping them still compiles but exchanges the two flags.
   */
  private UserSessionManager provideSyncRepo() {
    return UserSessionProvider.provide(serviceModule, provideSchedulerTwo(),
        Preconditions.checkComponentReturn(dataModule.sensorProvider()),
        Preconditions.checkComponentReturn(dataModule.eventBus()),
        Preconditions.checkComponentReturn(dataModule.application()), provideSyncState(),
        provideNotificationsService(),
        new ConfigRepositoryImpl(FlowManager.d(Database.class)),
        RepositoryFactory2.provide(apiModule), SingleInstanceProvider.asLazy(notificationsProvider),
        provideSyncConnectivity(), Preconditions.checkComponentReturn(dataModule.enabledFlag()),
        provideSyncQueue(), provideSyncLimits(), provideSyncStatus(), provideAuthStore(),
        ClockFactory.provide(retrofitModule), provideSyncCache());
  }

  private void initialize(final NotificationModule serviceModule,
      final DatabaseModule apiModule, final ReportModule clockModule,
      final SettingsModule prefsModule, final StorageModule appModule,
      final DataModule authModule, final app.di5.StorageModule storeModule,
      final ClockInOutModule retrofitModule, final QuestionsModule cacheModule,
      final AppComponent dataModule) {
    // Created once per component. Its get reads storage() only when called.
    this.notificationsProvider = new NotificationsProvider(dataModule);
  }

  private LogoffService injectSync(LogoffService instance) {
    // The cast is checked at run time. The object NotificationDispatcherProvider returns must also
    // implement SessionView, otherwise a ClassCastException is thrown.
    LogoffServiceBinder.bindView(instance, (SessionView) provideUploadTask());
    return instance;
  }

  /**
   * This and the string settings and boolean flags below all read dataModule.context() and differ
   * only in factory and module. provideSyncLog uses apiModule, a DatabaseModule; the rest use
   * prefsModule.
   */
  private StringSetting provideSyncFlags() {
    return PreferenceFactory.provide(prefsModule,
        Preconditions.checkComponentReturn(dataModule.context()));
  }

  private StringSetting provideSyncTimer() {
    return StringPrefFactory.provide(prefsModule,
        Preconditions.checkComponentReturn(dataModule.context()));
  }

  private StringSetting provideSyncLog() {
    return SettingsFactory2.provide(apiModule,
        Preconditions.checkComponentReturn(dataModule.context()));
  }

  private StringSetting provideSyncClock() {
    return StringSettingFactory.provide(prefsModule,
        Preconditions.checkComponentReturn(dataModule.context()));
  }

  private OnboardingPreferences<Boolean> provideSyncState() {
    return CacheFlagFactory.provide(prefsModule,
        Preconditions.checkComponentReturn(dataModule.context()));
  }

  private OnboardingPreferences<Boolean> provideSyncConnectivity() {
    return FlagFactory.provide(prefsModule,
        Preconditions.checkComponentReturn(dataModule.context()));
  }

  private OnboardingPreferences<Boolean> provideSyncQueue() {
    return NameFlagFactory.provide(prefsModule,
        Preconditions.checkComponentReturn(dataModule.context()));
  }

  private OnboardingPreferences<Boolean> provideSyncLimits() {
    return ModeFlagFactory.provide(prefsModule,
        Preconditions.checkComponentReturn(dataModule.context()));
  }

  private OnboardingPreferences<Boolean> provideSyncCache() {
    return SyncFlagFactory.provide(prefsModule,
        Preconditions.checkComponentReturn(dataModule.context()));
  }

  /**
   * The two overloads are chosen by argument type, LogoffService or WorkDatabase.
   */
  @Override
  public void inject(LogoffService syncStatusView) {
    injectSync(syncStatusView);
  }

  @Override
  public void inject(WorkDatabase syncSettingsFragment) {
    injectSyncView(syncSettingsFragment);
  }

  public static final class Builder {
    private NotificationModule serviceModule;

    private DatabaseModule apiModule;

    private ReportModule clockModule;

    private SettingsModule prefsModule;

    private StorageModule appModule;

    private DataModule authModule;

    private app.di5.StorageModule storeModule;

    private ClockInOutModule retrofitModule;

    private QuestionsModule cacheModule;

    private AppComponent dataModule;

    private Builder() {
    }

    /**
     * Each null module becomes a new no-argument instance, and a repeated build on the same
     * Builder reuses them.
     */
    public SettingsComponent build() {
      if (serviceModule == null) {
        this.serviceModule = new NotificationModule();
      }
      if (apiModule == null) {
        this.apiModule = new DatabaseModule();
      }
      if (clockModule == null) {
        this.clockModule = new ReportModule();
      }
      if (prefsModule == null) {
        this.prefsModule = new SettingsModule();
      }
      if (appModule == null) {
        this.appModule = new StorageModule();
      }
      if (authModule == null) {
        this.authModule = new DataModule();
      }
      if (storeModule == null) {
        this.storeModule = new app.di5.StorageModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new ClockInOutModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new QuestionsModule();
      }
      // The AppComponent is the only dependency without a default. appComponent(...) runs it
      // through checkNotNull and is the Builder's only setter.
      Preconditions.checkBuilderRequirement(dataModule, AppComponent.class);
      return new ServiceComponentImpl(serviceModule, apiModule, clockModule, prefsModule, appModule, authModule, storeModule, retrofitModule, cacheModule, dataModule);
    }

    public Builder appComponent(AppComponent dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }

  /**
   * Forwards appComponent.storage() on each get, as StorageProvider does in AppComponentImpl.
   */
  private static final class NotificationsProvider implements Provider<Context2> {
    private final AppComponent appComponent;

    NotificationsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context2 get() {
      return Preconditions.checkComponentReturn(appComponent.storage());
    }
  }
}
