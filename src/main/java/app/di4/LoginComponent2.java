/*
 * Builds the login screen's presenter: inject hands LoginActivity a LoginPresenter from
 * LoginPresenterProvider, layered over LoginContractProvider, CompanySettingsSaverProvider and
 * UserSessionProvider. The private helpers supply settings, boolean flags, stores and schedulers
 * drawn from nine modules and the AppComponent. The only field filled after construction is
 * contextProvider, a Provider that calls appComponent.storage() on each get(); everything else is
 * created by helper calls on every inject. Some pieces are reached twice per inject, such as
 * gpsState, ConfigRepositoryImpl and ClockFactory.provide. Instances come from builder(), whose
 * AppComponent setter is named applicationComponent.
 */
package app.di4;

import app.data.repository.ConfigRepositoryImpl;
import app.db.Database;
import com.raizlabs.android.dbflow.config.FlowManager;
import app.clockinout.Job;
import app.di.AppComponent;
import app.di.provider.Preconditions;
import app.di.provider.SingleInstanceProvider;
import app.di.framework.Provider;
import app.di2.ConfigProvider;
import app.di2.CompanySettingsSaverProvider;
import app.di2.LoginPresenterProvider;
import app.di2.LoginContractProvider;
import app.di2.NotificationModule;
import app.di2.UserSessionProvider;
import app.di2.SettingsProvider;
import app.di2.StorageModule;
import app.di5.CacheFactory;
import app.di5.CacheFlagFactory;
import app.di5.ClockFactory;
import app.di5.ClockInOutModule;
import app.di5.ApiFactory;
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
import login.LoginPresenter;
import app.questions.sync.RefreshStartFinishScheduler;
import app.rangeupdate.LastUpdateStore;
import app.rangeupdate.RangeUpdateStore;
import app.session.LoginContract;
import app.session.LoginResultListener;
import app.session.UserSessionManager;
import app.work.repository.OnboardingPreferences;
import app.work.repository.Repository;
import app.work.repository.StringSetting;
import app.auth.login.LoginActivityBinder;
import com.briratro.work.services.notifications.TokenRegistrar;
import com.briratro.work.ui.login.LoginActivity;
import sync.Context2;

public final class LoginComponent2 implements LoginComponent {
  /**
   * Set in initialize and handed lazily only to sessionRepository.
   */
  private Provider<Context2> contextProvider;

  private final LoginComponent2 self;

  private final NotificationModule notificationModule;

  private final StorageModule storageModule;

  /**
   * The app.di5 DataModule, not the app.di2 one FormComponent uses; cardHelper is its only reader.
   */
  private final DataModule dataModule;

  private final DatabaseModule databaseModule;

  private final ReportModule reportModule;

  private final SettingsModule settingsModule;

  /**
   * Written fully qualified because plain StorageModule is the imported app.di2 class held in
   * storageModule; this one feeds storage2 and lastUpdateStore.
   */
  private final app.di5.StorageModule prefsStorageModule;

  private final ClockInOutModule clockInOutModule;

  private final QuestionsModule questionsModule;

  private final AppComponent appComponent;

  private LoginComponent2(NotificationModule notificationModule, StorageModule storageModule,
      DataModule dataModule, DatabaseModule databaseModule, ReportModule reportModule,
      SettingsModule settingsModule, app.di5.StorageModule prefsStorageModule,
      ClockInOutModule clockInOutModule, QuestionsModule questionsModule,
      AppComponent appComponent) {
    this.self = this;
    this.notificationModule = notificationModule;
    this.storageModule = storageModule;
    this.dataModule = dataModule;
    this.databaseModule = databaseModule;
    this.reportModule = reportModule;
    this.settingsModule = settingsModule;
    this.prefsStorageModule = prefsStorageModule;
    this.clockInOutModule = clockInOutModule;
    this.questionsModule = questionsModule;
    this.appComponent = appComponent;
    initialize(notificationModule, storageModule, dataModule, databaseModule, reportModule, settingsModule, prefsStorageModule, clockInOutModule, questionsModule, appComponent);
  }

  public static LoginComponent2.Builder builder() {
    return new Builder();
  }

  /**
   * Feeds networkState2. It is one of four StringSetting helpers that differ only in factory and
   * module, so the compiler cannot catch one being passed where another belongs.
   */
  private StringSetting contextHolder2() {
    return PreferenceFactory.provide(settingsModule, Preconditions.checkComponentReturn(appComponent.context()));
  }

  /**
   * Reads storage and preferences from the AppComponent; syncHelper2 is the only caller.
   */
  private DataLoader gatewayHelper() {
    return ReportFactory.provide(reportModule, Preconditions.checkComponentReturn(appComponent.storage()), Preconditions.checkComponentReturn(appComponent.preferences()));
  }

  /**
   * Used only as a CompanySettingsSaverProvider argument in syncService.
   */
  private SyncTrigger cardHelper() {
    return CacheFactory.provide(dataModule, Preconditions.checkComponentReturn(appComponent.storage()));
  }

  /**
   * Calls gpsState itself, so each sessionRepository build reaches CacheFlagFactory twice: once
   * here and once directly.
   */
  private TokenRegistrar notificationHelper() {
    return NotifierFactory.provide(settingsModule, Preconditions.checkComponentReturn(appComponent.configService()), contextHolder(), gpsState());
  }

  private LoginContract syncHelper2() {
    // The arguments are positional; each StringSetting must stay where
    // LoginContractProvider expects it.
    return LoginContractProvider.provide(notificationModule, Preconditions.checkComponentReturn(appComponent.configService()), syncService(), gatewayHelper(), Preconditions.checkComponentReturn(appComponent.authStore()), previousVersionHolder());
  }

  /**
   * Constructs its own ConfigRepositoryImpl, separate from the one sessionRepository constructs.
   * It feeds the session manager, both StorageModule values, the DatabaseModule values and the
   * locationHelper, cardHelper and deviceHelper results into CompanySettingsSaverProvider.
   */
  private LoginResultListener syncService() {
    return CompanySettingsSaverProvider.provide(notificationModule, sessionRepository(), ConfigProvider.provide(storageModule), new ConfigRepositoryImpl(FlowManager.d(Database.class)), RepositoryFactory2.provide(databaseModule), contextHolder3(), SettingsProvider.provide(storageModule), locationHelper(), cardHelper(), deviceHelper());
  }

  /**
   * Top of the chain built on each inject: the presenter wraps syncHelper2, which includes
   * syncService and, through it, sessionRepository.
   */
  private LoginPresenter loginHelper2() {
    return LoginPresenterProvider.provide(notificationModule, syncHelper2());
  }

  /**
   * storage2 and lastUpdateStore both use prefsStorageModule and the AppComponent context; only
   * sessionRepository consumes them.
   */
  private RangeUpdateStore storage2() {
    return RangeUpdateStoreFactory.provide(prefsStorageModule, Preconditions.checkComponentReturn(appComponent.context()));
  }

  private LastUpdateStore lastUpdateStore() {
    return UpdatePrefsFactory.provide(prefsStorageModule, Preconditions.checkComponentReturn(appComponent.context()));
  }

  /**
   * Combines AppComponent storage and clock with a ClockFactory value; sessionRepository calls
   * ClockFactory.provide again on its own.
   */
  private Job locationHelper() {
    return ApiFactory.provide(clockInOutModule, Preconditions.checkComponentReturn(appComponent.storage()), ClockFactory.provide(clockInOutModule), Preconditions.checkComponentReturn(appComponent.clock()));
  }

  /**
   * The QuestionsModule is used nowhere else.
   */
  private RefreshStartFinishScheduler deviceHelper() {
    return UserFactory.provide(questionsModule, Preconditions.checkComponentReturn(appComponent.storage()));
  }

  /**
   * Eighteen positional arguments, five of them OnboardingPreferences<Boolean> flags. Swapping two
   * same-typed arguments would still compile, so each must match UserSessionProvider's parameter
   * order.
   */
  private UserSessionManager sessionRepository() {
    return UserSessionProvider.provide(notificationModule, networkState2(), Preconditions.checkComponentReturn(appComponent.userStore()), Preconditions.checkComponentReturn(appComponent.eventBus()), Preconditions.checkComponentReturn(appComponent.jobStore()), gpsState(), notificationHelper(), new ConfigRepositoryImpl(FlowManager.d(Database.class)), RepositoryFactory2.provide(databaseModule), SingleInstanceProvider.asLazy(contextProvider), locationState(), Preconditions.checkComponentReturn(appComponent.syncStore()), roamingState(), backgroundState(), lastUpdateStore(), storage2(), ClockFactory.provide(clockInOutModule), secureState());
  }

  /**
   * Called last in the constructor, after every field is set.
   */
  private void initialize(final NotificationModule notificationModule,
      final StorageModule storageModule, final DataModule dataModule,
      final DatabaseModule databaseModule, final ReportModule reportModule,
      final SettingsModule settingsModule, final app.di5.StorageModule prefsStorageModule,
      final ClockInOutModule clockInOutModule, final QuestionsModule questionsModule,
      final AppComponent appComponent) {
    this.contextProvider = new LoginDataProvider(appComponent);
  }

  private LoginActivity injectLogin(LoginActivity instance) {
    LoginActivityBinder.bindPresenter(instance, loginHelper2());
    return instance;
  }

  /**
   * Turns contextHolder2's StringSetting into the Repository passed as sessionRepository's second
   * argument.
   */
  private Repository networkState2() {
    return RepositoryFactory.provide(settingsModule, contextHolder2());
  }

  private StringSetting contextHolder() {
    return StringPrefFactory.provide(settingsModule, Preconditions.checkComponentReturn(appComponent.context()));
  }

  /**
   * Supplies the last positional argument of syncHelper2's LoginContractProvider call.
   */
  private StringSetting previousVersionHolder() {
    return StringSettingFactory.provide(settingsModule, Preconditions.checkComponentReturn(appComponent.context()));
  }

  private StringSetting contextHolder3() {
    return SettingsFactory2.provide(databaseModule, Preconditions.checkComponentReturn(appComponent.context()));
  }

  /**
   * Five flag helpers, each reading the AppComponent context through its own SettingsModule
   * factory; gpsState uses the same factory and inputs as ToggleStatesComponent.newJobUIFlag.
   */
  private OnboardingPreferences<Boolean> gpsState() {
    return CacheFlagFactory.provide(settingsModule, Preconditions.checkComponentReturn(appComponent.context()));
  }

  private OnboardingPreferences<Boolean> locationState() {
    return FlagFactory.provide(settingsModule, Preconditions.checkComponentReturn(appComponent.context()));
  }

  private OnboardingPreferences<Boolean> roamingState() {
    return NameFlagFactory.provide(settingsModule, Preconditions.checkComponentReturn(appComponent.context()));
  }

  private OnboardingPreferences<Boolean> backgroundState() {
    return ModeFlagFactory.provide(settingsModule, Preconditions.checkComponentReturn(appComponent.context()));
  }

  private OnboardingPreferences<Boolean> secureState() {
    return SyncFlagFactory.provide(settingsModule, Preconditions.checkComponentReturn(appComponent.context()));
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLogin(activity);
  }

  public static final class Builder {
    private NotificationModule notificationModule;

    private StorageModule storageModule;

    private DataModule dataModule;

    private DatabaseModule databaseModule;

    private ReportModule reportModule;

    private SettingsModule settingsModule;

    private app.di5.StorageModule prefsStorageModule;

    private ClockInOutModule clockInOutModule;

    private QuestionsModule questionsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Every module has a default, but appComponent does not and is handed to
     * checkBuilderRequirement. With no module setters, module instances are shared only when build
     * is repeated on the same Builder.
     */
    public LoginComponent build() {
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (reportModule == null) {
        this.reportModule = new ReportModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (prefsStorageModule == null) {
        this.prefsStorageModule = new app.di5.StorageModule();
      }
      if (clockInOutModule == null) {
        this.clockInOutModule = new ClockInOutModule();
      }
      if (questionsModule == null) {
        this.questionsModule = new QuestionsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LoginComponent2(notificationModule, storageModule, dataModule, databaseModule, reportModule, settingsModule, prefsStorageModule, clockInOutModule, questionsModule, appComponent);
    }

    /**
     * Same null handling as the other builders' appComponent setters, under a different name.
     */
    public LoginComponent2.Builder applicationComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls storage() on every get(); nothing is kept between calls.
   */
  private static final class LoginDataProvider implements Provider<Context2> {
    private final AppComponent appComponent;

    LoginDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context2 get() {
      return Preconditions.checkComponentReturn(appComponent.storage());
    }
  }
}
