/*
 * Declares the application's dependency graph as no-argument accessors, each handing out one
 * binding such as an API repository, an update store, a setting or the platform Context.
 * AppComponentImpl implements every abstract accessor. The default methods only forward to one of
 * those accessors. Creator is the entry point that builds the whole graph from the running
 * application.
 */
package app.di;

import android.content.Context;

import app.analytics.EventListener;
import app.data.updates.CompletionNotesUpdatesDao;
import app.data.updates.CustomFieldsUpdatesDao;
import app.data.updates.JobDetailsPhotoUpdatesDao;
import app.data.updates.JobDetailsSignatureUpdatesDao;
import app.data.updates.JobDetailsStatusUpdatesDao;
import app.data.updates.PartAndProductRemoteIdsSource;
import app.data.updates.PartUpdatesDao;
import app.data.updates.PaymentUpdatesSource;
import app.di3.AppContextModule;
import app.files.FileRepository;
import app.files.PathProvider;
import app.jobsync.FetchSingleJobUseCaseFactory;
import app.jobsync.SyncManager;
import app.session.ConnectivityChecker;
import app.session.SessionStore;
import sync.Context2;
import app.work.repository.CacheManager;
import app.work.repository.JobDetailsRepository;
import app.work.repository.JobQueue;
import app.work.repository.Logger2;
import app.work.repository.OnboardingPreferences;
import app.work.repository.ReportConfig;
import app.work.repository.StringSetting;

import com.briratro.work.ThorApplication;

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

public interface AppComponent {
  ThorApplication application();

  Context context();

  Logger2 sessionId();

  AuthService configService();

  AnswerSubmitRepository serializer();

  ClockInOutRepository mapper();

  CompletionRepository logger();

  JobService locationTracker();

  InvoiceService dispatchClient();

  PaymentRepository apiClient();

  PaymentTypesService syncScheduler();

  JobPartsRepository settings();

  EventListener authStore();

  CustomFieldsUpdatesDao backend();

  CompletionNotesUpdatesDao featureStore();

  CacheManager timeSource();

  JobDetailsPhotoUpdatesDao jobQueue();

  JobDetailsStatusUpdatesDao driverQueue();

  JobDetailsSignatureUpdatesDao eventStore();

  PaymentUpdatesSource vehicleStatus();

  PartUpdatesDao vehicleStore();

  WorkService repository();

  TemplatesService notifier();

  /**
   * Returns a JobDetailsRepository; in AppComponentImpl it comes from the same provider as
   * networkClient(), so both accessors hand out one shared JobQueue object.
   */
  JobDetailsRepository clientId();

  SyncManager requestHelper();

  PartAndProductRemoteIdsSource dispatcher();

  JobQueue networkClient();

  SessionStore cacheStore();

  scheduling.Scheduler analyticsTracker();

  ConnectivityChecker sessionStore();

  StringSetting sensorProvider();

  ReportConfig preferences();

  OnboardingPreferences<Boolean> enabledFlag();

  Context2 storage();

  FileRepository eventBus();

  ae.c_2 clock();

  QuestionDownloadRepository tokenProvider();

  PathProvider httpAuth();

  FetchSingleJobUseCaseFactory syncCoordinator();

  /**
   * The auth-token setting (the one DataModule.provideCacheStore builds), which a user switch
   * empties.
   */
  StringSetting userStore();

  // The names below are further names callers use for bindings that the accessors above provide.

  default EventListener eventListener() {
    // Each alias returns exactly what the accessor it forwards to returns, so whether a call
    // yields a shared or a fresh object follows that accessor's binding, not the alias.
    return authStore();
  }

  default TemplatesService syncStrategy() {
    return notifier();
  }

  /**
   * Forwards to application(), which in AppComponentImpl asks ThorApplicationProvider for the
   * object on every call instead of holding one.
   */
  default ThorApplication jobStore() {
    return application();
  }

  default OnboardingPreferences<Boolean> syncStore() {
    return enabledFlag();
  }

  /**
   * This alias and syncCoordinator() both reach the DoubleCheck-wrapped job-manager binding in the
   * implementation, so they return the same instance.
   */
  default FetchSingleJobUseCaseFactory jobStatus() {
    return syncCoordinator();
  }

  default scheduling.Scheduler jobStateCache() {
    return analyticsTracker();
  }

  final class Creator {
    /**
     * Only the AppContextModule has to be supplied; the builder gives every other module a default
     * instance before the graph is wired.
     */
    public static AppComponent create(ThorApplication application) {
      return AppComponentImpl
          .builder()
          .appModule(new AppContextModule(application))
          .build();
    }
  }
}
