/*
 * Adds session, auth and remote-repository bindings on top of HttpModule. The auth token lives in
 * AppPreferences behind a StringSetting, SettingsRepositoryImpl wraps that setting, and AuthGuard
 * combines it with a SessionProvider as the SessionStore. Most remote repositories here are built
 * from a Scheduler, a SessionStore and WorkApi. Their constructors take these in differing orders,
 * so several methods reorder their parameters before calling them. Every method builds a new
 * instance on each call.
 */
package app.di3;

import android.content.Context;

import app.analytics.EventListener;
import app.api.AuthApi;
import app.api.WorkApi;
import network.NetworkMonitor;
import app.data.AnswerDownloader;
import app.data.AnswerSubmitter;
import app.data.AuthGuard;
import app.data.AuthRepository;
import app.data.ClockInOutRepo;
import app.data.CompletionRepo;
import app.data.InvoiceRepository;
import app.data.JobEditRepository;
import app.data.JobPartsRepo;
import app.data.PaymentRepo;
import app.data.PaymentTypeLoader;
import app.data.QuestionDownloader;
import app.data.TemplatesRepository;
import app.data.WorkRepository;
import app.session.ConnectivityChecker;
import network.SessionProvider;
import app.preferences.AppPreferences;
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
import remote.SessionStore;
import work.api.TemplatesService;
import work.api.WorkService;
import repository.SettingsRepository;
import app.work.repository.StringSetting;
import scheduling.Scheduler;
import storage.SettingsRepositoryImpl;

public class DataModule extends HttpModule {

    /**
     * An unset token reads as the empty string; set opens an editor, stores the new token and
     * applies it.
     */
    StringSetting provideCacheStore(Context context) {
        final AppPreferences appPreferences = new AppPreferences(context);
        return new StringSetting() {
            @Override
            public String get() {
                return appPreferences.getAuthToken().getOr("");
            }

            @Override
            public void set(String value) {
                appPreferences.edit().authToken().put(value).apply();
            }
        };
    }

    /**
     * SettingsRepositoryImpl wraps whichever StringSetting it is given; CacheManagerFactory
     * supplies it from its provider.
     */
    SettingsRepository provideCacheManager(StringSetting cacheStore) {
        return new SettingsRepositoryImpl(cacheStore);
    }

    ClockInOutRepository provideRequestHandler(Scheduler scheduler, SessionStore store, WorkApi config) {
        return new ClockInOutRepo(scheduler, store, config);
    }

    CompletionRepository provideResponseHandler(Scheduler scheduler, SessionStore store, WorkApi config) {
        return new CompletionRepo(scheduler, store, config);
    }

    /**
     * Parameters arrive as store, config, scheduler, but AnswerDownloader takes the Scheduler
     * first, so the call reorders them.
     */
    AnswerDownloadRepository provideClient(SessionStore store, WorkApi config, Scheduler scheduler) {
        return new AnswerDownloader(scheduler, store, config);
    }

    InvoiceService provideSessionHandler(Scheduler scheduler, SessionStore store, WorkApi config) {
        return new InvoiceRepository(scheduler, store, config);
    }

    /**
     * AuthRepository takes the Scheduler before the SessionStore, the reverse of this method's
     * parameter order, and it is the only repository here that also needs AuthApi.
     */
    AuthService provideService(WorkApi workApi, AuthApi authApi, SessionStore authProvider, Scheduler scheduler) {
        return new AuthRepository(workApi, authApi, scheduler, authProvider);
    }

    /**
     * AuthGuard joins the settings repository with the SessionProvider; the SessionStore it
     * becomes is the store parameter taken by almost every remote repository in this module.
     */
    SessionStore provideProvider(SettingsRepository secureStore, SessionProvider authProvider) {
        return new AuthGuard(secureStore, authProvider);
    }

    /**
     * NetworkMonitor is returned as a ConnectivityChecker, with the ae.c_2 value passed through as
     * its second argument.
     */
    ConnectivityChecker provideNetworkClient(Context context, ae.c_2 bus, EventListener eventListener) {
        return new NetworkMonitor(context, bus, eventListener);
    }

    /**
     * JobPartsRepo takes WorkApi first, then the Scheduler, then the SessionStore.
     */
    JobPartsRepository provideState(SessionStore store, WorkApi config, Scheduler scheduler) {
        return new JobPartsRepo(config, scheduler, store);
    }

    PaymentRepository provideServer(Scheduler scheduler, SessionStore store, WorkApi config) {
        return new PaymentRepo(scheduler, store, config);
    }

    /**
     * Payment types, question download and answer submission take no Scheduler; each is built from
     * the SessionStore and WorkApi alone.
     */
    PaymentTypesService provideTransport(SessionStore store, WorkApi config) {
        return new PaymentTypeLoader(store, config);
    }

    QuestionDownloadRepository provideAuth(SessionStore store, WorkApi config) {
        return new QuestionDownloader(store, config);
    }

    AnswerSubmitRepository provideSync(SessionStore store, WorkApi config) {
        return new AnswerSubmitter(store, config);
    }

    /**
     * JobEditRepository and WorkRepository below both take WorkApi, Scheduler and SessionStore in
     * that order.
     */
    JobService provideCodec(WorkApi config, Scheduler scheduler, SessionStore store) {
        return new JobEditRepository(config, scheduler, store);
    }

    WorkService provideProtocol(WorkApi config, SessionStore store, Scheduler scheduler) {
        return new WorkRepository(config, scheduler, store);
    }

    /**
     * TemplatesRepository takes the Scheduler, then the session handler, then WorkApi.
     */
    TemplatesService provideSocket(Scheduler scheduler, SessionStore sessionHandler, WorkApi config) {
        return new TemplatesRepository(scheduler, sessionHandler, config);
    }
}
