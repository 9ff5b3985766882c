/*
 * Builds the job-manager configuration, preference-backed settings and DBFlow-backed stores for
 * job details, sync records and work records. It also builds the update stores for completion
 * notes, photos, signatures, status and parts, each over a JobDetailsRepository passed in by the
 * caller. Each provide method creates a new instance on every call, and the Factory classes in
 * this package call them from their get(). Stores opened with FlowManager.getDatabase need DBFlow
 * set up before they are first requested. The job callback injects BaseJob instances from
 * ThorApplication.getInstance(), so that instance must exist whenever the callback runs.
 */
package app.di3;

import android.app.Application;
import android.content.Context;

import com.briratro.work.ThorApplication;
import com.briratro.work.services.ThorJobService;
import com.raizlabs.android.dbflow.config.FlowManager;
import config.JobManagerConfig;
import dagger.Lazy;
import database.Database;
import app.download2.DocumentsDownloaderController;
import app.files.FileRepository;
import jobqueue.Context2;
import jobqueue.SyncJob;
import app.jobs.BaseJob;
import jobservice.ServiceIntents;
import app.jobsync.FetchSingleJobUseCaseFactory;
import app.jobsync.SyncManager;
import persistence.ApplicationDatabase;
import app.preferences.AppPreferences;
import app.preferences.OfflineSyncPreferences;
import app.questions.sync.AnswerSyncer;
import work.api.WorkService;
import app.work.repository.JobDetailsRepository;
import app.work.repository.Logger2;
import app.work.repository.OnboardingPreferences;
import app.work.repository.ReportConfig;
import app.work.repository.StringSetting;
import app.work.repository.JobQueue;
import storage.JobDetailsStore;
import storage.ReportConfigStore;
import storage.SyncRecordStore;
import app.data.repository.WorkRecordStore;
import sync.CompletionNotesUpdateStore;
import sync.CustomFieldsUpdateStore;
import app.data.sync.PartUpdateStore;
import app.data.sync.PaymentUpdatesRepository;
import sync.PhotoUpdateStore;
import app.data.sync.RemoteIdsRepository;
import app.data.sync.SignatureUpdateStore;
import app.data.sync.StatusUpdateStore;
import updates.CompletionNotesUpdatesDao;
import updates.CustomFieldsUpdatesDao;
import updates.JobDetailsPhotoUpdatesDao;
import app.data.updates.JobDetailsSignatureUpdatesDao;
import app.data.updates.JobDetailsStatusUpdatesDao;
import app.data.updates.PartAndProductRemoteIdsSource;
import app.data.updates.PartUpdatesDao;
import app.data.updates.PaymentUpdatesSource;
import app.util2.NetworkStatusChecker;

public class AppModule {

    /**
     * Exposes the download-only-on-Wi-Fi flag as a Boolean setting; the returned object keeps the
     * one AppPreferences built from this context for as long as it lives.
     */
    OnboardingPreferences<Boolean> provideBooleanStore(Context context) {
        final AppPreferences appPreferences = new AppPreferences(context);
        return new OnboardingPreferences<Boolean>() {
            @Override
            public Boolean get() {
                // An unset flag reads as false, so downloads are not limited to Wi-Fi until the
                // flag is set to true.
                return appPreferences.isDownloadFileOnlyOnWifi().getOr(false);
            }

            @Override
            public void set(Boolean value) {
                // Each set opens its own editor and applies it, so every call writes exactly one
                // change.
                appPreferences.edit().downloadFileOnlyOnWifi().put(value).apply();
            }
        };
    }

    /**
     * Configures one worker thread, priority 1, up to 3 retries, a wake lock and a callback run
     * for each job, then passes an intent for ThorJobService to setService.
     */
    Context2 provideJobManager(Application app, ApplicationDatabase databaseProvider) {
        JobManagerConfig.Builder builder = new JobManagerConfig.Builder(app)
                .setTimeout(45)
                .setThreads(1)
                .setPriority(1)
                .setRetries(3)
                .setTimeout(120)
                .withWakeLock()
                .setCallback(AppModule::configureJobCallback);
        builder.setService(ServiceIntents.create(app, ThorJobService.class), false);
        // With a null database, setDatabase is never called, so the builder keeps its own setting.
        if (databaseProvider != null) {
            builder.setDatabase(databaseProvider);
        }
        return new Context2(builder.build());
    }

    /**
     * Backs a StringSetting with the products download sync status; an unset value reads as the
     * empty string.
     */
    StringSetting provideSettingsStore(Context context) {
        final OfflineSyncPreferences preferences = new OfflineSyncPreferences(context);
        return new StringSetting() {
            @Override
            public String get() {
                return preferences.getProductsDownloadSyncStatus().getOr("");
            }

            @Override
            public void set(String value) {
                preferences.edit().productsDownloadSyncStatus().put(value).apply();
            }
        };
    }

    /**
     * Same shape as provideSettingsStore but over the products last-update value, also defaulting
     * to the empty string.
     */
    StringSetting provideSecureStore(Context context) {
        final OfflineSyncPreferences preferences = new OfflineSyncPreferences(context);
        return new StringSetting() {
            @Override
            public String get() {
                return preferences.getProductsLastUpdate().getOr("");
            }

            @Override
            public void set(String value) {
                preferences.edit().productsLastUpdate().put(value).apply();
            }
        };
    }

    /**
     * The completion-notes, photo, signature, status and part update stores all take a
     * JobDetailsRepository from the caller; whether they share one instance depends on how that
     * repository is provided.
     */
    CompletionNotesUpdatesDao provideJobScheduler(JobDetailsRepository executor) {
        return new CompletionNotesUpdateStore(executor);
    }

    CustomFieldsUpdatesDao provideJobPolicy() {
        return new CustomFieldsUpdateStore();
    }

    /**
     * Every call opens a new SyncRecordStore on DBFlow's Database; provideJobStore and
     * provideJobRepository do the same for their own stores.
     */
    JobQueue provideJobQueue() {
        return new SyncRecordStore(FlowManager.getDatabase(Database.class));
    }

    /**
     * Joins the job store, sync manager, work service, document downloader, work record store and
     * answer syncer into one FetchSingleJobUseCaseFactory, passing them in the order received.
     */
    FetchSingleJobUseCaseFactory provideSyncManager(JobDetailsRepository jobStore, SyncManager jobManager, WorkService handler, DocumentsDownloaderController clock, Logger2 policy, AnswerSyncer queue) {
        return new FetchSingleJobUseCaseFactory(jobStore, jobManager, handler, clock, policy, queue);
    }

    JobDetailsPhotoUpdatesDao provideJobExecutor(JobDetailsRepository state, FileRepository store) {
        return new PhotoUpdateStore(state, store);
    }

    JobDetailsRepository provideJobStore() {
        return new JobDetailsStore(FlowManager.getDatabase(Database.class));
    }

    /**
     * The repository arrives as a Lazy and is handed on as the method reference state::get, so it
     * is fetched only when that supplier is called rather than when this store is built.
     */
    JobDetailsSignatureUpdatesDao provideJobService(Lazy<JobDetailsRepository> state, FileRepository fileRepository) {
        return new SignatureUpdateStore(state::get, fileRepository);
    }

    JobDetailsStatusUpdatesDao provideJobCancel(JobDetailsRepository store) {
        return new StatusUpdateStore(store);
    }

    /**
     * Fills the ApplicationDatabase type with a NetworkStatusChecker over the Application;
     * provideJobManager accepts this type and skips it when null.
     */
    ApplicationDatabase provideAppState(Application app) {
        return new NetworkStatusChecker(app);
    }

    /**
     * Part updates need both the job details and a PartAndProductRemoteIdsSource, the type
     * provideJobListener returns.
     */
    PartUpdatesDao provideJobRunner(JobDetailsRepository state, PartAndProductRemoteIdsSource repository) {
        return new PartUpdateStore(state, repository);
    }

    PartAndProductRemoteIdsSource provideJobListener() {
        return new RemoteIdsRepository();
    }

    public PaymentUpdatesSource provideJobClock() {
        return new PaymentUpdatesRepository();
    }

    /**
     * Both parameters are StringSetting, so order is the only thing telling them apart:
     * settingsStore goes first and secureStore second, and swapping them would raise no type
     * error.
     */
    ReportConfig provideSubmitter(StringSetting settingsStore, StringSetting secureStore) {
        return new ReportConfigStore(settingsStore, secureStore);
    }

    Logger2 provideJobRepository() {
        return new WorkRecordStore(FlowManager.getDatabase(Database.class));
    }

    // Jobs that need dependencies get them from the application instance.
    private static void configureJobCallback(SyncJob job) {
        // Jobs that are not BaseJob pass through without injection.
        if (job instanceof BaseJob) {
            ((BaseJob) job).inject(ThorApplication.getInstance());
        }
    }
}
