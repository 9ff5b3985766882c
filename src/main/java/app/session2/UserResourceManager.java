/*
 * Keeps the stored local state in step with the signed-in user. On login, it first wipes all
 * per-user data when the incoming preferred username differs from the stored one. It then stores
 * the new user, marks the session logged in and registers the notification token. Logout marks the
 * session logged out, clears two stores, stops the job manager and calls STOP_FETCH, but it keeps
 * the stored user info, so the next login is compared with the last user. The logout result
 * listener is handed to the token unregistration.
 */
package app.session2;

import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.UserInfo;
import com.briratro.work.services.notifications.TokenRegistrar;

import app.callback2.ResultCallback;
import app.download2.FetchListController;
import app.files.FileRepository;
import app.rangeupdate.LastUpdateStore;
import app.rangeupdate.RangeUpdateStore;
import app.session.UserSessionManager;
import app.util2.Logger2;
import app.work.repository.ClockInOutRepository;
import app.work.repository.DriverRepository;
import app.work.repository.OnboardingPreferences;
import app.work.repository.Repository;
import app.work.repository.StringSetting;
import app.work.repository.TaxRateModel;
import sync.Context2;
import wc.a_2;

public class UserResourceManager implements UserSessionManager {
    private final OnboardingPreferences<Boolean> dataLoadedState;
    private final LastUpdateStore searchHistory;
    private final OnboardingPreferences<Boolean> offlineState;
    private final RangeUpdateStore recentStore;
    private final ClockInOutRepository cacheBucket;
    private final OnboardingPreferences<Boolean> pendingState;
    private Repository userInfoSource;
    private StringSetting authStore;
    private TokenRegistrar notificationService;
    private ThorApplication app;
    private FileRepository preferences;
    private OnboardingPreferences<Boolean> loggedInState;
    private DriverRepository cacheStore;
    private TaxRateModel prefsStore;
    /**
     * The job manager is taken from this provider each time it is used, not at construction.
     */
    private a_2<Context2> jobManagerProvider;
    private OnboardingPreferences<Boolean> syncingState;
    private OnboardingPreferences<Boolean> loadingState;

    public UserResourceManager(Repository userInfoStore,
                               StringSetting authStore,
                               ThorApplication app,
                               FileRepository preferences,
                               OnboardingPreferences<Boolean> loggedInState,
                               TokenRegistrar notificationService,
                               DriverRepository cacheStore,
                               TaxRateModel prefsStore,
                               a_2<Context2> asyncJobManager,
                               OnboardingPreferences<Boolean> syncingState,
                               OnboardingPreferences<Boolean> loadingState,
                               LastUpdateStore lastUpdateStore,
                               OnboardingPreferences<Boolean> dataLoadedState,
                               OnboardingPreferences<Boolean> offlineState,
                               RangeUpdateStore rangeUpdateStore,
                               ClockInOutRepository clockInOutRequestCache,
                               OnboardingPreferences<Boolean> pendingState) {
        this.userInfoSource = userInfoStore;
        this.authStore = authStore;
        this.app = app;
        this.preferences = preferences;
        this.loggedInState = loggedInState;
        this.notificationService = notificationService;
        this.cacheStore = cacheStore;
        this.prefsStore = prefsStore;
        this.jobManagerProvider = asyncJobManager;
        this.syncingState = syncingState;
        this.loadingState = loadingState;
        this.searchHistory = lastUpdateStore;
        this.dataLoadedState = dataLoadedState;
        this.offlineState = offlineState;
        this.recentStore = rangeUpdateStore;
        this.cacheBucket = clockInOutRequestCache;
        this.pendingState = pendingState;
    }

    // Runs the cleanup on a separate thread and waits for it to finish.
    private void cleanJobManager() {
        try {
            UserResourceManager self = this;
            // join blocks the caller until the cleanup thread ends. Only exceptions from start or
            // join, such as InterruptedException, reach the catch below; an exception thrown
            // inside the thread goes to that thread's uncaught-exception handler.
            Thread thread = new Thread(() -> self.runJobCleanup());
            thread.start();
            thread.join();
        } catch (Exception e) {
            Logger2.error("UserResourceManager", "Could not clean job manager", e);
        }
    }

    private boolean isDifferentUser(UserInfo userInfo) {
        // Returns false when no user is stored, so the first login never wipes anything. The
        // comparison is exact: a stored "driver1" against an incoming "Driver1" counts as a
        // different user. The incoming preferred username must be non-null whenever a user is
        // stored.
        UserInfo oldUserInfo = userInfoSource.get();
        boolean result = false;
        if (oldUserInfo != null) {
            result = !userInfo.getPreferredUsername().contentEquals(oldUserInfo.getPreferredUsername());
        }
        return result;
    }

    private void clearUserData() {
        // Empties the auth string and sets five flags to fixed values. It then clears the app's
        // user data, the file cache, both update stores and the clock-in/out cache.
        authStore.set("");
        loadingState.set(Boolean.FALSE);
        dataLoadedState.set(Boolean.TRUE);
        offlineState.set(Boolean.TRUE);
        syncingState.set(Boolean.FALSE);

        app.resetUserData();
        preferences.clearCache();
        searchHistory.clear();
        recentStore.clear();

        cacheBucket.clear();
        pendingState.set(Boolean.TRUE);

        // Job cleanup runs last and blocks the login path until it completes.
        cleanJobManager();
    }

    @Override
    public void onUserLoggedIn(UserInfo userInfo) {
        // This check must run before userInfoSource.set, because it reads the stored user;
        // swapping the two would compare the user with itself.
        if (isDifferentUser(userInfo)) {
            clearUserData();
        }
        userInfoSource.set(userInfo);
        preferences.createNoMediaInCache();
        loggedInState.set(Boolean.TRUE);
        notificationService.registerToken();
    }

    @Override
    public void addListener(ResultCallback<Void> callback) {
        // The callback is not stored here. It is passed to unregisterToken, so it reports the
        // outcome of unregistering the token.
        notificationService.unregisterToken(callback);
    }

    @Override
    public void onUserLoggedOut() {
        loggedInState.set(Boolean.FALSE);
        cacheStore.clear();
        prefsStore.clear();
        // The job manager is stopped here, whereas switching to a different user clears it.
        jobManagerProvider.get().stop();
        FetchListController.STOP_FETCH.call();
    }

    private void runJobCleanup() {
        jobManagerProvider.get().clear();
    }
}
