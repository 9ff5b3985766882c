/*
 * Builds the presenters and controllers for the main activity, main fragment, dashboard list,
 * completed-work list, map and settings screen, then places them into those views. Each public
 * inject overload calls a private inject method, which asks one create method for its value and
 * passes it to a binder class. The create methods call each other to assemble a graph from six
 * modules and the application component; nothing is cached, so a value needed twice in a graph is
 * requested twice, and each injection runs its own graph. All six modules are defaults made by the
 * builder.
 */
package app.di4;

import app.data.repository.ConfigRepositoryImpl;
import app.db.Database;
import com.raizlabs.android.dbflow.config.FlowManager;
import app.clockinout.ClockInOutActions;
import app.clockinout.ClockInScheduler;
import app.clockinout.ClockOutScheduler;
import app.completedwork.CompletedWorkListFragment;
import app.completedwork.CompletedWorkPresenter;
import app.completedwork.CompletedWorkPresenterBinder;
import app.contracts.WorkFilterContract;
import dashboard.DashboardListFragment;
import dashboard.TabBinder;
import app.dashboard.list.DashboardPresenter;
import app.dashboard.list.JobListUpdateController;
import app.dashboard.list.RangeUpdateTimeStorage;
import app.dashboard.list.StatusItemMapper;
import app.di.AppComponent;
import app.di2.AppModule;
import app.di2.ApplicationFactory;
import app.di2.AttachmentFactory;
import app.di2.ChecklistFactory;
import app.di2.ClockProvider;
import app.di2.ConfigFactory;
import app.di2.ContactFactory;
import app.di2.ExpenseFactory;
import app.di2.FormProvider;
import app.di2.InteractorProvider;
import app.di2.InvoiceListFactory;
import app.di2.JobFactory;
import app.di2.LocationProvider;
import app.di2.MessageProvider;
import app.di2.NotificationFactory;
import app.di2.ReportDetailsProvider;
import app.di2.ReportFactory;
import app.di2.RouteProvider;
import app.di2.SessionFactory;
import app.di2.SignatureFactory;
import app.di2.StatusDetailsProvider;
import app.di2.UseCaseProvider;
import app.di2.VehicleFactory;
import app.di5.AccountFactory;
import app.di5.CacheFlagFactory;
import app.di5.ClockFactory;
import app.di5.ClockInOutFactoryProvider;
import app.di5.ClockInOutModule;
import app.di5.ClockInOutSyncFactory;
import app.di5.ExporterFactory;
import app.di5.ExporterModule;
import app.di5.ModeFlagFactory;
import app.di5.PreferenceFactory;
import app.di5.RangeUpdateStoreFactory;
import app.di5.RangeUpdateTimeStoreFactory;
import app.di5.RemoteAccountFactory;
import app.di5.RemoteSyncFactory;
import app.di5.RepositoryFactory;
import app.di5.SessionStoreFactory;
import app.di5.SettingsModule;
import app.di5.StorageModule;
import app.di5.StringSettingFactory;
import app.di5.SyncFactory;
import app.di5.SyncManagerFactory;
import app.di5.UpdatePrefsFactory;
import app.di5.WorkListModule;
import app.db.Exporter2;
import app.permission.PermissionGate;
import app.jobdetails.JobDetailsUpdateController;
import app.jobdetails.JobDetailsView;
import app.jobdetails.MainPresenterContract;
import app.location.LocationEventListener;
import app.location.LocationUpdateCallback;
import app.location.LocationUpdateListener;
import app.dashboard.WorkDetailsView;
import app.rangeupdate.LastUpdateStore;
import app.rangeupdate.RangeUpdateStore;
import app.toggle.ToggleController;
import app.user.loading.UserInfoLoader;
import app.work.repository.OnboardingPreferences;
import app.work.repository.Repository;
import app.work.repository.StringSetting;
import com.briratro.work.ui.details.status.StatusIconFactory;
import com.briratro.work.ui.main.MainActivityBase;
import com.briratro.work.ui.main.MainFragment;
import com.briratro.work.ui.main.MainFragmentBinder;
import com.briratro.work.ui.main.MainPresenterBinder;
import com.briratro.work.ui.map.MapFragment;
import com.briratro.work.ui.map.MapFragmentBinder;
import com.briratro.work.ui.preferences.SettingsFragment;
import com.briratro.work.ui.preferences.SettingsFragmentBinder;
import jobmap.JobAcceptedListener;
import jobmap.JobRejectedListener;
import worklog.DriverSessionManager;
import worklog.StatusHandler;
import worklog.StatusListener;
import worklog.WorkNoteHandler;
import worklog.WorkRecordListLoader;
import worklog.WorkRecordLoader;
import worklog.WorkRecordRepository;
import worklog.WorkTask;
import app.di.provider.d_2;

public final class MainScreenComponent implements MainComponent {
    private final MainScreenComponent self = this;

    private final AppModule coreModule;
    private final SettingsModule uiModule;
    private final ExporterModule networkModule;
    private final StorageModule dataModule;
    private final ClockInOutModule viewModule;
    private final WorkListModule sessionModule;
    private final AppComponent appComponent;

    /**
     * Gathers eight other create methods and three application values. Both createDispatcherPool
     * and createMapPresenter call it, so the dashboard and map injections each run this whole
     * subgraph of calls separately.
     */
    private WorkRecordRepository createCoreStore() {
        return UseCaseProvider.provide(coreModule, createConfigStore(), createRouteRepository(), createJobScheduler(), createSyncController(), createRetryScheduler(), createSessionStore(), d_2.d(appComponent.syncCoordinator()), d_2.d(appComponent.clientId()), createRouteStore(), d_2.d(appComponent.authStore()), createJobListUpdater());
    }

    /**
     * The completed-work presenter depends only on application-level values, so coreModule is the
     * only module it touches.
     */
    private CompletedWorkPresenter createNavigationHelper() {
        return RouteProvider.provide(coreModule, d_2.d(appComponent.repository()), d_2.d(appComponent.syncCoordinator()), d_2.d(appComponent.authStore()), d_2.d(appComponent.analyticsTracker()), d_2.d(appComponent.sessionId()));
    }

    private CompletedWorkListFragment injectNavigator(CompletedWorkListFragment navigator) {
        CompletedWorkPresenterBinder.bindPresenter(navigator, createNavigationHelper());
        return navigator;
    }

    private DashboardListFragment injectSyncHandler(DashboardListFragment syncHandler) {
        TabBinder.setTab(syncHandler, createDispatcherPool());
        return syncHandler;
    }

    private MapFragment injectMapView(MapFragment mapFragment) {
        MapFragmentBinder.setPresenter(mapFragment, createMapPresenter());
        return mapFragment;
    }

    /**
     * The sync controller takes the rejected-job listener from createSyncSource, while
     * createJobScheduler, built the same way from sessionModule, session id and auth store, takes
     * the accepted-job listener from createBackupSource instead.
     */
    private LocationUpdateCallback createSyncController() {
        return RemoteSyncFactory.provide(sessionModule, d_2.d(appComponent.sessionId()), createSyncSource(), d_2.d(appComponent.authStore()));
    }

    private WorkFilterContract createVehicleService() {
        // The only create method that builds a dependency with new instead of a provider:
        // ConfigRepositoryImpl receives what FlowManager returns for the Database class.
        return SessionFactory.provide(coreModule, d_2.d(appComponent.sessionId()), d_2.d(appComponent.clientId()), d_2.d(appComponent.driverQueue()), new ConfigRepositoryImpl(FlowManager.d(Database.class)), d_2.d(appComponent.storage()), d_2.d(appComponent.authStore()), d_2.d(appComponent.clock()));
    }

    private WorkTask createTrackingClient() {
        return MessageProvider.provide(coreModule, d_2.d(appComponent.storage()));
    }

    private StatusHandler createRouteRepository() {
        return ContactFactory.provide(coreModule, d_2.d(appComponent.repository()), createLocationProvider(), d_2.d(appComponent.clock()));
    }

    private LastUpdateStore createMessageProvider() {
        return UpdatePrefsFactory.provide(dataModule, d_2.d(appComponent.context()));
    }

    /**
     * createBackupSource and createSyncSource pass the same three application values (storage,
     * clock, driver queue) to two different factories, yielding the accepted-job and rejected-job
     * listeners.
     */
    private JobAcceptedListener createBackupSource() {
        return AccountFactory.provide(sessionModule, d_2.d(appComponent.storage()), d_2.d(appComponent.clock()), d_2.d(appComponent.driverQueue()));
    }

    private JobRejectedListener createSyncSource() {
        return RemoteAccountFactory.provide(sessionModule, d_2.d(appComponent.storage()), d_2.d(appComponent.clock()), d_2.d(appComponent.driverQueue()));
    }

    private LocationEventListener createRetryScheduler() {
        return SyncFactory.provide(sessionModule, d_2.d(appComponent.sessionId()), d_2.d(appComponent.authStore()));
    }

    /**
     * While the central store is built, this exporter is requested three times, through
     * createConfigStore, createRouteRepository and createRouteStore, and each request calls
     * ExporterFactory again.
     */
    private Exporter2 createLocationProvider() {
        return ExporterFactory.provide(networkModule, d_2.d(appComponent.sessionId()), d_2.d(appComponent.clientId()), d_2.d(appComponent.driverQueue()));
    }

    private PermissionGate createTaskRepository() {
        return NotificationFactory.provide(coreModule, d_2.d(appComponent.enabledFlag()), d_2.d(appComponent.authStore()));
    }

    /**
     * The settings screen's toggle controller is built on a permission gate that combines the
     * application's enabled flag with the auth store.
     */
    private ToggleController createSettingsStore() {
        return FormProvider.provide(coreModule, createTaskRepository());
    }

    private LocationUpdateListener createJobScheduler() {
        return SyncManagerFactory.provide(sessionModule, d_2.d(appComponent.sessionId()), createBackupSource(), d_2.d(appComponent.authStore()));
    }

    /**
     * The status item mapper joins the work filter from createVehicleService, the status icon
     * factory, a repository built on the category setting, and the clock provided by coreModule.
     */
    private StatusItemMapper createRequestFactory() {
        return ReportDetailsProvider.provide(coreModule, createVehicleService(), createStatusRepository(), createCacheProvider(), ClockProvider.provide(coreModule));
    }

    /**
     * All clock-in and clock-out parts come from viewModule: its clock, its factory provider, and
     * the clock-in and clock-out schedulers, both backed by application storage, plus the auth
     * store.
     */
    private ClockInOutActions createRouteOptimizer() {
        return ClockInOutSyncFactory.provide(viewModule, ClockFactory.provide(viewModule), ClockInOutFactoryProvider.provide(viewModule), createRouteSource(), createRouteListener(), d_2.d(appComponent.authStore()));
    }

    private ClockInScheduler createRouteSource() {
        return SessionStoreFactory.provide(viewModule, d_2.d(appComponent.storage()));
    }

    /**
     * The fully qualified name is required because the simple name ConfigFactory already refers to
     * the app.di2 class imported above, which createAlertStore uses.
     */
    private ClockOutScheduler createRouteListener() {
        return app.di5.ConfigFactory.provide(viewModule, d_2.d(appComponent.storage()));
    }

    private WorkNoteHandler createSessionStore() {
        return ApplicationFactory.provide(coreModule, d_2.d(appComponent.application()), d_2.d(appComponent.sessionId()));
    }

    /**
     * Unlike the others, the main fragment's presenter comes from an instance method on coreModule
     * rather than a static provider, combining the status listener, a repository and the
     * clock-in/out actions.
     */
    private JobDetailsView createPhotoRepository() {
        return d_2.e(coreModule.createMarkerManager(createEventBus(), createCacheProvider(), createRouteOptimizer()));
    }

    private StatusIconFactory createStatusRepository() {
        return StatusDetailsProvider.provide(coreModule, d_2.d(appComponent.application()));
    }

    /**
     * Called from the dashboard, main-fragment and main-activity graphs, each time calling
     * RepositoryFactory anew with the category setting from uiModule.
     */
    private Repository createCacheProvider() {
        return RepositoryFactory.provide(uiModule, createCategoryProvider());
    }

    private WorkRecordLoader createRouteStore() {
        return VehicleFactory.provide(coreModule, d_2.d(appComponent.sessionId()), createLocationProvider());
    }

    /**
     * The main activity's chain runs createUploadStore into this session manager, which pulls in
     * the user-info loader, the mode flag, the auth store and the refresh setting.
     */
    private DriverSessionManager createLogStore() {
        return ExpenseFactory.provide(coreModule, createAlertStore(), createToggleProvider(), d_2.d(appComponent.authStore()), createRefreshProvider());
    }

    private MainPresenterContract createUploadStore() {
        return ChecklistFactory.provide(coreModule, createLogStore());
    }

    /**
     * The dashboard presenter pairs the central store with the status item mapper and the
     * application's request helper.
     */
    private DashboardPresenter createDispatcherPool() {
        return InteractorProvider.provide(coreModule, createCoreStore(), createRequestFactory(), d_2.d(appComponent.requestHelper()));
    }

    private WorkDetailsView createMapPresenter() {
        return AttachmentFactory.provide(coreModule, createCoreStore());
    }

    /**
     * The status listener combines the auth store, the job-details update controller (built from
     * the last-update and range-update stores) and the work task backed by application storage.
     */
    private StatusListener createEventBus() {
        return JobFactory.provide(coreModule, d_2.d(appComponent.authStore()), createPhotoStore(), createTrackingClient());
    }

    private UserInfoLoader createAlertStore() {
        return ConfigFactory.create(coreModule, createCacheProvider(), createFlagProvider(), d_2.d(appComponent.storage()));
    }

    /**
     * Two StringSetting values come from uiModule and the context: this one feeds the repository
     * in createCacheProvider, while createRefreshProvider feeds the session manager in
     * createLogStore.
     */
    private StringSetting createCategoryProvider() {
        return PreferenceFactory.provide(uiModule, d_2.d(appComponent.context()));
    }

    private StringSetting createRefreshProvider() {
        return StringSettingFactory.provide(uiModule, d_2.d(appComponent.context()));
    }

    /**
     * Likewise the two Boolean preferences: the cache flag goes into the user-info loader in
     * createAlertStore, the mode flag straight into the session manager in createLogStore.
     */
    private OnboardingPreferences<Boolean> createFlagProvider() {
        return CacheFlagFactory.provide(uiModule, d_2.d(appComponent.context()));
    }

    private OnboardingPreferences<Boolean> createToggleProvider() {
        return ModeFlagFactory.provide(uiModule, d_2.d(appComponent.context()));
    }

    private JobDetailsUpdateController createPhotoStore() {
        return LocationProvider.provide(coreModule, createMessageProvider(), createMessageStore());
    }

    private MainActivityBase injectMainPresenter(MainActivityBase mainPresenter) {
        MainPresenterBinder.injectPresenter(mainPresenter, createUploadStore());
        return mainPresenter;
    }

    private MainFragment injectMenuView(MainFragment menuView) {
        MainFragmentBinder.setPresenter(menuView, createPhotoRepository());
        return menuView;
    }

    private SettingsFragment injectSettings(SettingsFragment settings) {
        SettingsFragmentBinder.setToggleController(settings, createSettingsStore());
        return settings;
    }

    /**
     * The job-list update controller gets the range-update time storage from dataModule; the
     * central store is its only user.
     */
    private JobListUpdateController createJobListUpdater() {
        return ReportFactory.create(coreModule, createRequestStore());
    }


    private MainScreenComponent(AppModule coreModule, SettingsModule uiModule, ExporterModule networkModule, StorageModule dataModule, ClockInOutModule viewModule, WorkListModule sessionModule, AppComponent appComponent) {
        this.coreModule = coreModule;
        this.uiModule = uiModule;
        this.appComponent = appComponent;
        this.networkModule = networkModule;
        this.dataModule = dataModule;
        this.viewModule = viewModule;
        this.sessionModule = sessionModule;
    }

    private WorkRecordListLoader createConfigStore() {
        return InvoiceListFactory.create(coreModule, createLocationProvider(), d_2.d(appComponent.clock()));
    }

    /**
     * Three stores come from dataModule with the context: range update and last update feed the
     * status listener through createPhotoStore, and the range-update time feeds the job-list
     * updater.
     */
    private RangeUpdateStore createMessageStore() {
        return RangeUpdateStoreFactory.provide(dataModule, d_2.d(appComponent.context()));
    }

    private RangeUpdateTimeStorage createRequestStore() {
        return RangeUpdateTimeStoreFactory.provide(dataModule, d_2.d(appComponent.context()));
    }

    public static MainScreenComponentBuilder builder() {
        return new MainScreenComponentBuilder();
    }

    @Override
    public void inject(CompletedWorkListFragment completedWorkListFragment) {
        injectNavigator(completedWorkListFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
        injectSettings(settingsFragment);
    }

    @Override
    public void inject(MainActivityBase mainActivityBase) {
        injectMainPresenter(mainActivityBase);
    }

    @Override
    public void inject(MapFragment mapFragment) {
        injectMapView(mapFragment);
    }

    /**
     * The dashboard injection reaches deepest: through createDispatcherPool it builds both the
     * central store and the status item mapper.
     */
    @Override
    public void inject(final DashboardListFragment castedListFragment) {
        injectSyncHandler(castedListFragment);
    }

    @Override
    public void inject(final MainFragment castedMainFragment) {
        injectMenuView(castedMainFragment);
    }

    /**
     * The builder sets only the application component; every module field stays null until build
     * replaces it with a new default, so the component always runs on fresh default modules.
     */
    public static final class MainScreenComponentBuilder {
        private AppModule coreModule;
        private SettingsModule uiModule;
        private ExporterModule networkModule;
        private StorageModule dataModule;
        private ClockInOutModule viewModule;
        private WorkListModule sessionModule;
        private AppComponent appComponent;

        private MainScreenComponentBuilder() {
        }

        public MainScreenComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = d_2.b(appComponent);
            return this;
        }

        public MainComponent build() {
            if (coreModule == null) {
                this.coreModule = new AppModule();
            }
            if (uiModule == null) {
                this.uiModule = new SettingsModule();
            }
            if (networkModule == null) {
                this.networkModule = new ExporterModule();
            }
            if (dataModule == null) {
                this.dataModule = new StorageModule();
            }
            if (viewModule == null) {
                this.viewModule = new ClockInOutModule();
            }
            if (sessionModule == null) {
                this.sessionModule = new WorkListModule();
            }
            d_2.a(appComponent, AppComponent.class);
            return new MainScreenComponent(coreModule, uiModule, networkModule, dataModule, viewModule, sessionModule, appComponent);
        }
    }
}
