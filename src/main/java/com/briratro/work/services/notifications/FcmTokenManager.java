/*
 * Keeps the push token in a StringSetting and registers it through registrationApi.fetchProfile.
 * Registration happens only when the stored token is non-empty and the logged-on flag is true.
 * fetchToken asks the FirebaseMessaging of the FirebaseApp named push_notifications for a token
 * and returns it, or null on failure, through TokenCallback. unregisterToken passes the stored
 * token to revokeToken.
 */
package com.briratro.work.services.notifications;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import work.api.AuthService;
import app.callback2.ResultCallback;
import app.error.ErrorCategory;
import app.work.repository.OnboardingPreferences;
import app.work.repository.StringSetting;
import app.util2.Logger2;

import java.util.Objects;

import retrofit2.Response;

public class FcmTokenManager implements TokenRegistrar {

    private static final String TAG = "a";

    private AuthService registrationApi;
    private StringSetting tokenStore;
    private OnboardingPreferences<Boolean> loggedOnProvider;

    public FcmTokenManager(AuthService registrationApi, StringSetting tokenStore, OnboardingPreferences<Boolean> loggedOnProvider) {
        this.registrationApi = registrationApi;
        this.tokenStore = tokenStore;
        this.loggedOnProvider = loggedOnProvider;
    }

    /**
     * The token is stored first because registerToken reads it back from tokenStore. A null token
     * is stored as well, and registration then stops at the empty check.
     */
    @Override
    public void saveTokenAndRegister(String token) {
        tokenStore.set(token);
        registerToken();
    }

    /**
     * Passes whatever tokenStore holds, without the null or empty check that registerToken
     * applies.
     */
    @Override
    public void unregisterToken(ResultCallback<Void> callback) {
        registrationApi.revokeToken(tokenStore.get(), callback);
    }

    /**
     * Needs a non-empty stored token and a true logged-on flag; the flag's Boolean is unboxed. The
     * result of fetchProfile is only logged and is never retried.
     */
    @Override
    public void registerToken() {
        final String token = tokenStore.get();
        if (token == null || token.length() == 0) {
            Logger2.debug(TAG, "No notification token to register yet");
            return;
        }
        if (!loggedOnProvider.get()) {
            Logger2.debug(TAG, "Not logged on so we don't register");
            return;
        }

        registrationApi.fetchProfile(token, new ResultCallback<Response<String>>() {
            @Override
            public void onSuccess(String request, Response<String> response) {
                Logger2.debug(TAG, "Successfully registered token");
            }

            @Override
            public void onFailure(String request, ErrorCategory error) {
                Logger2.debug(TAG, "Failed to registered notification token " + request + ", code " + error);
            }
        });
    }

    /**
     * FirebaseApp.getInstance throws IllegalStateException when no app with that name has been
     * initialized. The token arrives later through the task listener.
     */
    @Override
    public void fetchToken(TokenCallback callback) {
        FirebaseMessaging firebaseMessaging = FirebaseApp.getInstance("push_notifications")
                .get(FirebaseMessaging.class);
        firebaseMessaging.getToken().addOnCompleteListener(task -> handleTokenTask(callback, task));
    }

    private static void handleTokenTask(TokenCallback callback, Task<String> task) {
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            Logger2.error(TAG, "Fetching FCM registration token failed",
                    exception != null ? exception : new Exception("Fetching FCM registration token was cancelled"));
            callback.onTokenReceived(null);
            return;
        }

        // Get new FCM registration token
        callback.onTokenReceived(task.getResult());
    }

    /**
     * Receives the fetched token, or null when fetching failed or was cancelled.
     */
    public interface TokenCallback {
        void onTokenReceived(String newToken);
    }
}
