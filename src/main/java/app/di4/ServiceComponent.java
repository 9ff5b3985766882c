/*
 * Injects the background jobs and the two job-hosting services, with one inject overload per
 * target. Most collaborators are read straight from the app component at injection time, without
 * the checkComponentReturn wrapping the screen components use. The rest come from six modules that
 * the constructor creates once per component, so jobs injected through the same component share
 * those modules. Every overload sets fields through a per-job injector helper and keeps no state
 * of its own. A component is built only through the builder, which requires the app component.
 */
package app.di4;

import com.briratro.work.data.record.clockinout.ClockInOutRequestFactory;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.briratro.work.services.ThorGcmJobService;
import com.briratro.work.services.ThorGcmJobServiceInjector;
import com.briratro.work.services.ThorJobService;
import com.briratro.work.services.ThorJobServiceInjector;

import app.data.repository.ConfigRepositoryImpl;
import app.db.Database;
import app.di.AppComponent;
import app.di.provider.Preconditions;
import app.di2.CoreModule;
import app.di2.InvoiceRepositoryFactory;
import app.di2.RepositoryFactory;
import app.di5.ClockFactory;
import app.di5.ClockInOutModule;
import app.di5.ConfigFactory2;
import app.di5.DataModule;
import app.di5.DatabaseModule;
import app.di5.LocationModule;
import app.di5.NetworkModule;
import app.di5.QuestionsModule;
import app.di5.RepositoryFactory2;
import app.di5.ServiceFactory;
import app.di5.SettingsFactory;
import app.di5.ZoneFactory;
import app.download.FieldInjector;
import app.download.WorkDownloadJob;
import app.jobs.ClockInJobInjector;
import app.jobs.ClockInOutJob;
import app.jobs.ClockInOutRefreshJob;
import app.jobs.CompletionNotesJobInjector;
import app.jobs.DownloadProductsJob;
import app.jobs.LocationTaskInjector;
import app.jobs.PartSyncJob;
import app.jobs.PartSyncJobInjector;
import app.jobs.PaymentSyncJob;
import app.jobs.PaymentSyncJobInjector;
import app.jobs.ProductJobInjector;
import app.jobs.QueuedSyncInjector;
import app.jobs.RefreshSFQuestionsJob;
import app.jobs.SendInvoiceJob;
import app.jobs.SendInvoiceJobInjector;
import app.jobs.SendPaymentJob;
import app.jobs.SignatureJobInjector;
import app.jobs.SignatureUpdateJob;
import app.jobs.StatusJobInjector;
import app.jobs.StatusUpdateJob;
import app.jobs.SubmitAnswersJob;
import app.jobs.SyncStatusInjector;
import app.jobs.SyncTaskInjector;
import app.jobs.UpdateCompletionNotesJob;
import app.jobs.UpdateCustomFieldJob;
import app.jobs.UpdateCustomFieldJobInjector;
import app.jobs.UpdateFileJob;
import app.jobs.UpdateFileJobInjector;
import app.sync.FileUpdateInfoMapper;
import app.sync.SignatureFileNamer;

/**
 * The background jobs' component and that of the two services that host the job queue. Every
 * dependency comes from the application graph or, for the local stores the graph does not bind,
 * from the modules the screens use for the same stores.
 */
public final class ServiceComponent implements JobServiceInjector {

    private final AppComponent appComponent;

    private final ClockInOutModule clockInOutModule;

    private final QuestionsModule questionsModule;

    private final DataModule dataModule;

    private final DatabaseModule databaseModule;

    private final CoreModule coreModule;

    private final NetworkModule networkModule;

    /**
     * Only appComponent is read from the builder; every module is created here, so two components
     * never share a module instance.
     */
    private ServiceComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.clockInOutModule = new ClockInOutModule();
        this.questionsModule = new QuestionsModule();
        this.dataModule = new DataModule();
        this.databaseModule = new DatabaseModule();
        this.coreModule = new CoreModule();
        this.networkModule = new NetworkModule();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SignatureUpdateJob job) {
        // Each SignatureUpdateJob gets its own SignatureFileNamer, while the other four setters
        // take values read from the app component at this moment.
        SignatureJobInjector.setBus(job, appComponent.clock());
        SignatureJobInjector.setSignatureDao(job, appComponent.eventStore());
        SignatureJobInjector.setSignatureMapper(job, new SignatureFileNamer());
        SignatureJobInjector.setSignatureService(job, appComponent.locationTracker());
        SignatureJobInjector.setRecordUpdater(job, appComponent.sessionId());
    }

    @Override
    public void inject(ClockInOutRefreshJob job) {
        SyncTaskInjector.setEventBus(job, appComponent.clock());
        // ClockFactory.provide over the shared clockInOutModule also supplies the clock-in DAO of
        // ClockInOutJob below.
        SyncTaskInjector.setSyncStore(job, ClockFactory.provide(clockInOutModule));
        SyncTaskInjector.setSyncApi(job, appComponent.mapper());
    }

    @Override
    public void inject(UpdateCustomFieldJob job) {
        // All four dependencies are read from the app component; none comes from a module.
        UpdateCustomFieldJobInjector.setStore(job, appComponent.backend());
        UpdateCustomFieldJobInjector.setEventBus(job, appComponent.clock());
        UpdateCustomFieldJobInjector.setJobDetailsStore(job, appComponent.clientId());
        UpdateCustomFieldJobInjector.setApi(job, appComponent.locationTracker());
    }

    @Override
    public void inject(UpdateCompletionNotesJob job) {
        CompletionNotesJobInjector.setNotesStore(job, appComponent.featureStore());
        CompletionNotesJobInjector.setEventBus(job, appComponent.clock());
        CompletionNotesJobInjector.setApi(job, appComponent.logger());
    }

    @Override
    public void inject(ClockInOutJob job) {
        ClockInJobInjector.setClockInDao(job, ClockFactory.provide(clockInOutModule));
        // The request factory is constructed per job, while the DAO comes from the same module
        // provider that ClockInOutRefreshJob uses.
        ClockInJobInjector.setRequestFactory(job, new ClockInOutRequestFactory());
        ClockInJobInjector.setClockInApi(job, appComponent.mapper());
    }

    @Override
    public void inject(ThorGcmJobService service) {
        // This passes a method reference, not a value: storage() is read each time the service
        // asks its provider, whereas ThorJobService below receives the value read once at
        // injection.
        ThorGcmJobServiceInjector.setDispatcherProvider(service, appComponent::storage);
    }

    @Override
    public void inject(SendPaymentJob job) {
        // The payment job's sync store, API and store are all app-component values; nothing here
        // is built locally.
        QueuedSyncInjector.setSyncStore(job, appComponent.clientId());
        QueuedSyncInjector.setApi(job, appComponent.apiClient());
        QueuedSyncInjector.setStore(job, appComponent.vehicleStatus());
    }

    @Override
    public void inject(RefreshSFQuestionsJob job) {
        LocationTaskInjector.setEventBus(job, appComponent.clock());
        // Both stores come from the shared questionsModule, and the location store is derived from
        // the app context.
        LocationTaskInjector.setLocationStore(job, ZoneFactory.provide(questionsModule, appComponent.context()));
        LocationTaskInjector.setStore(job, SettingsFactory.provide(questionsModule));
        LocationTaskInjector.setApi(job, appComponent.tokenProvider());
    }

    @Override
    public void inject(ThorJobService service) {
        // Here storage() is called once and the service keeps that value; compare the provider
        // passed to ThorGcmJobService.
        ThorJobServiceInjector.setDispatcher(service, appComponent.storage());
    }

    @Override
    public void inject(DownloadProductsJob job) {
        // ConfigFactory2.provide over networkModule also fills WorkDownloadJob's notification
        // manager.
        ProductJobInjector.setProductJobs(job, ConfigFactory2.provide(networkModule));
        ProductJobInjector.setProductDao(job, appComponent.preferences());
        ProductJobInjector.setProductsApi(job, appComponent.repository());
    }

    /**
     * Statuses are looked up in the configuration store over the app database.
     */
    @Override
    public void inject(StatusUpdateJob job) {
        // Unlike the other dependencies, this store is built directly, with a new
        // ConfigRepositoryImpl on every injection.
        StatusJobInjector.setCurrentRecordDao(job, new ConfigRepositoryImpl(FlowManager.d(Database.class)));
        StatusJobInjector.setBus(job, appComponent.clock());
        StatusJobInjector.setStatusDao(job, appComponent.clientId());
        StatusJobInjector.setJobDetailsDao(job, appComponent.driverQueue());
        StatusJobInjector.setJobsApi(job, appComponent.locationTracker());
        StatusJobInjector.setRecordUpdater(job, appComponent.sessionId());
    }

    @Override
    public void inject(SendInvoiceJob job) {
        // The invoice store is composed from two local repositories and the client id.
        // RepositoryFactory.create(coreModule) runs again below for the updates store, so the job
        // receives two results of that call.
        SendInvoiceJobInjector.setInvoiceStore(job, InvoiceRepositoryFactory.create(coreModule,
                RepositoryFactory.create(coreModule), RepositoryFactory2.provide(databaseModule),
                appComponent.clientId()));
        SendInvoiceJobInjector.setInvoiceApi(job, appComponent.dispatchClient());
        SendInvoiceJobInjector.setInvoiceUpdatesStore(job, RepositoryFactory.create(coreModule));
        SendInvoiceJobInjector.setSignatureStore(job, appComponent.eventStore());
        SendInvoiceJobInjector.setPartStore(job, appComponent.vehicleStore());
    }

    @Override
    public void inject(WorkDownloadJob job) {
        // The job receives the sync coordinator itself as its fetch use case factory, the same
        // value the push receiver component passes as its jobs manager.
        FieldInjector.setFetchSingleJobUseCaseFactory(job, appComponent.syncCoordinator());
        FieldInjector.setNotificationManager(job, ConfigFactory2.provide(networkModule));
        FieldInjector.setWorkListRepository(job, appComponent.sessionId());
    }

    @Override
    public void inject(PaymentSyncJob job) {
        PaymentSyncJobInjector.setRecordStore(job, ServiceFactory.provide(dataModule));
        PaymentSyncJobInjector.setPaymentService(job, appComponent.syncScheduler());
    }

    @Override
    public void inject(PartSyncJob job) {
        // The part updates repository is the same app-component accessor that SendInvoiceJob reads
        // for its part store.
        PartSyncJobInjector.setPartUpdatesRepository(job, appComponent.vehicleStore());
        PartSyncJobInjector.setPartsIdsRepository(job, appComponent.dispatcher());
        PartSyncJobInjector.setPartsService(job, appComponent.settings());
    }

    @Override
    public void inject(SubmitAnswersJob job) {
        // The store is the questions module's LocationModule provider, the same provider
        // SFQuestionsComponent passes to its validator and config.
        SyncStatusInjector.setStore(job, LocationModule.provide(questionsModule));
        SyncStatusInjector.setApi(job, appComponent.serializer());
    }

    @Override
    public void inject(UpdateFileJob job) {
        UpdateFileJobInjector.setEventBus(job, appComponent.clock());
        // A new FileUpdateInfoMapper is created for each job, and the store is the app component's
        // job queue.
        UpdateFileJobInjector.setFactory(job, new FileUpdateInfoMapper());
        UpdateFileJobInjector.setStore(job, appComponent.jobQueue());
        UpdateFileJobInjector.setApi(job, appComponent.locationTracker());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The requirement is checked before the constructor copies the app component out of this
         * builder.
         */
        public JobServiceInjector build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ServiceComponent(this);
        }
    }
}
