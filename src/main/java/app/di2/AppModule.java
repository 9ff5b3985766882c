/*
 * Factory methods that each build one concrete implementation and return it as an interface or
 * base type, holding no state, so each call creates new objects. Many parameter types match other
 * methods' return types: the JobListUpdateController from createResultHolder, the WorkRecordLoader
 * from createRecordStore and the StatusHandler from createWorkApi can all feed
 * createWorkController. Likewise, createMapController takes the JobDetailsUpdateController from
 * createMapHelper and the WorkTask from createPreferences. Provider classes in this package call
 * these methods and pass each result through ProvisionChecks. Package-private methods can only be
 * called from inside app.di2.
 */
package app.di2;

import com.briratro.work.ThorApplication;
import com.briratro.work.ui.details.status.StatusIconFactory;

import app.analytics.EventListener;
import app.clockinout.ClockInOutActions;
import app.completedwork.CompletedWorkPresenter;
import app.contracts.WorkFilterContract;
import app.dashboard.DashboardPresenterImpl;
import app.dashboard.WorkDetailsView;
import app.dashboard.list.DashboardListPresenter;
import app.dashboard.list.DashboardPresenter;
import app.dashboard.list.DashboardStatusItemMapper;
import app.dashboard.list.JobListUpdateController;
import app.dashboard.list.RangeUpdateTimeStorage;
import app.dashboard.list.StatusItemMapper;
import app.data.updates.JobDetailsStatusUpdatesDao;
import app.events.EventBus;
import app.export.CompletedWorkRepository;
import app.db.Exporter2;
import app.jobdetails.JobDetailsPresenter;
import app.jobdetails.JobDetailsUpdateController;
import app.jobdetails.JobDetailsView;
import app.jobdetails.MainPresenter;
import app.jobdetails.MainPresenterContract;
import app.jobdetails2.JobStatusManager;
import app.jobsync.FetchSingleJobUseCaseFactory;
import app.jobsync.SyncManager;
import app.location.LocationEventListener;
import app.location.LocationUpdateCallback;
import app.location.LocationUpdateListener;
import app.permission.PermissionGate;
import app.permission.PermissionGateImpl;
import app.presenters.CompletedWorkListPresenter;
import app.rangeupdate.LastUpdateStore;
import app.rangeupdate.RangeUpdateStore;
import app.scheduling.Scheduler;
import app.toggle.ToggleController;
import app.toggle.TogglePresenter;
import app.user.loading.UserInfoLoader;
import app.work.DashboardGateway;
import app.work.JobDetailsSyncStarter;
import app.work.JobListRefresher;
import app.work.JobNavigator;
import app.work.MainFragmentGateway;
import app.work.NavigationGateway;
import app.work.RejectedWorkRecordLoader;
import app.work.repository.AppSettings;
import app.work.repository.JobDetailsRepository;
import app.work.repository.Logger2;
import app.work.repository.OnboardingPreferences;
import app.work.repository.Repository;
import app.work.repository.StringSetting;
import app.workcard.WorkCardViewModelMapper;
import sync.Context2;
import work.api.WorkService;
import worklog.DriverSessionManager;
import worklog.StatusHandler;
import worklog.StatusListener;
import worklog.WorkNoteHandler;
import worklog.WorkRecordListLoader;
import worklog.WorkRecordLoader;
import worklog.WorkRecordRepository;
import worklog.WorkTask;

public class AppModule {

    public WorkRecordRepository createWorkController(WorkRecordListLoader workRecordListLoader,
                                                    StatusHandler statusHandler,
                                                    LocationUpdateListener locationUpdateListener,
                                                    LocationUpdateCallback locationUpdateCallback,
                                                    LocationEventListener locationEventListener,
                                                    WorkNoteHandler workNoteHandler,
                                                    FetchSingleJobUseCaseFactory fetchSingleJobUseCaseFactory,
                                                    JobDetailsRepository jobDetailsRepository,
                                                    WorkRecordLoader workRecordLoader,
                                                    EventListener eventListener,
                                                    JobListUpdateController jobListUpdateController) {

        // Arguments are not in parameter order: workNoteHandler goes second and workRecordLoader
        // comes before fetchSingleJobUseCaseFactory, matching the DashboardGateway constructor.
        // Reorder with care, because several neighbouring arguments could be swapped unnoticed if
        // their types are compatible.
        return new DashboardGateway(workRecordListLoader,
                statusHandler,
                workNoteHandler,
                locationUpdateListener,
                locationUpdateCallback,
                locationEventListener,
                workRecordLoader,
                fetchSingleJobUseCaseFactory,
                jobDetailsRepository,
                eventListener,
                jobListUpdateController);
    }

    public DashboardPresenter createDetailsInteractor(WorkRecordRepository workRecordRepository,
                                                      StatusItemMapper statusItemMapper,
                                                      SyncManager syncManager) {

        // The mapper goes first and the repository second, the reverse of this method's parameter
        // order.
        return new DashboardListPresenter(statusItemMapper, workRecordRepository, syncManager);
    }

    public JobListUpdateController createResultHolder(RangeUpdateTimeStorage rangeUpdateTimeStorage) {
        return new JobListUpdateController(rangeUpdateTimeStorage);
    }

    public WorkRecordListLoader createWorkDataSource(Exporter2 exporter2, EventBus eventBus) {
        // The class name is fully qualified because worklog.WorkRecordLoader is already imported
        // under the same simple name.
        return new app.work.WorkRecordLoader(exporter2, eventBus);
    }

    UserInfoLoader createValidator(final Repository repository,
                                   final OnboardingPreferences<Boolean> onboardingPreferences,
                                   final Context2 context2) {
        return new UserInfoLoader(repository,
                onboardingPreferences,
                context2);
    }

    public WorkRecordLoader createRecordStore(Logger2 logger2, Exporter2 exporter2 ) {
        // exporter2 goes first and logger2 second, the reverse of this method's parameters.
        return new RejectedWorkRecordLoader(exporter2, logger2);
    }

    public StatusListener createMapController(EventListener analyticsTracker,
                                              JobDetailsUpdateController jobDetailsUpdateController,
                                              WorkTask workTask) {
        return new MainFragmentGateway(analyticsTracker, jobDetailsUpdateController, workTask);
    }

    public JobDetailsView createMarkerManager(StatusListener statusListener,
                                              Repository repository,
                                              ClockInOutActions clockInOutActions) {

        return new JobDetailsPresenter(statusListener, repository, clockInOutActions);
    }

    public DriverSessionManager createFieldState(UserInfoLoader userInfoLoader,
                                                 OnboardingPreferences<Boolean> onboardingPreferences,
                                                 EventListener eventListener,
                                                 StringSetting stringSetting) {

        // stringSetting is passed before eventListener, unlike the parameter list, to match the
        // NavigationGateway constructor.
        return new NavigationGateway(userInfoLoader,
                onboardingPreferences,
                stringSetting,
                eventListener);
    }

    public MainPresenterContract createMapPresenter(DriverSessionManager driverSessionManager) {
        return new MainPresenter(driverSessionManager);
    }

    public WorkDetailsView createContactProvider(WorkRecordRepository workRecordRepository) {
        return new DashboardPresenterImpl(workRecordRepository);
    }

    public WorkNoteHandler createLocationSource(ThorApplication thorApplication, Logger2 logger2) {
        // Only the application context from ThorApplication is handed on, not the application
        // object itself.
        return new JobNavigator(thorApplication.getApplicationContext(), logger2);
    }

    public StatusHandler createWorkApi(WorkService workService, Exporter2 exporter2, EventBus eventBus) {
        return new JobListRefresher(workService, exporter2, eventBus);
    }

    PermissionGate createPermissionGate(final OnboardingPreferences<Boolean> onboardingPreferences,
                                        final EventListener eventListener) {

        return new PermissionGateImpl(onboardingPreferences, eventListener);
    }

    /**
     * The last parameter is typed ae.c_2 but named eventBus; it is a different type from the
     * app.events.EventBus taken by createWorkDataSource and createWorkApi.
     */
    WorkFilterContract createSyncEngine(final Logger2 logger2,
                                        final JobDetailsRepository jobDetailsRepository,
                                        final JobDetailsStatusUpdatesDao jobDetailsStatusUpdatesDao,
                                        final AppSettings appSettings,
                                        final Context2 context2,
                                        final EventListener eventListener,
                                        final ae.c_2 eventBus) {

        return new JobStatusManager(logger2,
                jobDetailsRepository,
                jobDetailsStatusUpdatesDao,
                appSettings,
                context2,
                eventListener,
                eventBus);
    }

    com.briratro.work.ui.details.status.StatusIconFactory createStatusView(final ThorApplication thorApplication) {
        // As in createLocationSource, only the application context is passed to the icon factory.
        return new StatusIconFactory(thorApplication.getApplicationContext());
    }

    public JobDetailsUpdateController createMapHelper(final LastUpdateStore lastUpdateStore,
                                                      final RangeUpdateStore rangeUpdateStore) {
        return new JobDetailsUpdateController(lastUpdateStore, rangeUpdateStore);
    }

    public WorkTask createPreferences(final Context2 context) {
        return new JobDetailsSyncStarter(context);
    }

    /**
     * Each call returns a fresh mapper, so separate consumers do not share one instance unless the
     * caller reuses it.
     */
    WorkCardViewModelMapper createSchedulerEngine() {
        return new WorkCardViewModelMapper();
    }

    CompletedWorkPresenter createSessionHolder(final WorkService jobService,
                                               final FetchSingleJobUseCaseFactory fetchSingleJobUseCaseFactory,
                                               final EventListener eventListener,
                                               final Scheduler scheduler,
                                               final Logger2 logger2) {

        // The CompletedWorkRepository is built inline, so it is private to this presenter and
        // cannot be injected or shared elsewhere.
        return new CompletedWorkListPresenter(
                new CompletedWorkRepository(
                        jobService,
                        fetchSingleJobUseCaseFactory,
                        scheduler, logger2),
                eventListener
        );
    }

    StatusItemMapper createDataGateway(final WorkFilterContract workFilterContract,
                                       final StatusIconFactory statusIconFactory,
                                       final Repository repository,
                                       final WorkCardViewModelMapper workCardViewModelMapper) {
        return new DashboardStatusItemMapper(workFilterContract, statusIconFactory, repository, workCardViewModelMapper);
    }

    ToggleController createDownloadManager(final PermissionGate permissionGate) {
        return new TogglePresenter(permissionGate);
    }
}
