/*
 * Runs login against AuthService, either with a username and password or with an AuthToken. On
 * success the LoginData goes first to the LoginResultListener, and then the tracking GUID is
 * stored and sent to analytics. A password login also records an analytics event, posts a
 * RefreshEvent and reports to the caller, and it keeps the returned m_2 in loginCall for
 * cancelLogin.
 */
package app.session2;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.AuthToken;

import app.analytics.EventListener;
import app.callback2.ResultCallback;
import app.error.ErrorCategory;
import app.session.LoginContract;
import app.session.LoginData;
import app.session.LoginResultListener;
import app.work.repository.StringSetting;
import events.RefreshEvent;
import fe.m_2;
import loading.DataLoader;
import work.api.AuthService;

public class LoginPresenter implements LoginContract {
    private AuthService authRepository;
    private StringSetting sessionStore;
    private LoginResultListener view;
    private EventListener analytics;
    private DataLoader eventBus;

    private m_2 loginCall;

    public LoginPresenter(AuthService authRepository, LoginResultListener view, DataLoader eventBus,
                          EventListener analytics, StringSetting sessionStore) {
        this.authRepository = authRepository;
        this.view = view;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.sessionStore = sessionStore;
    }

    /**
     * Sends the username to analytics while attached, and stores it. When user settings are
     * absent an empty string is stored.
     */
    private void storeSession(LoginData loginData) {
        String driverUsername = extractUsername(loginData);
        if (analytics != null) {
            analytics.onMessage(driverUsername);
        }
        sessionStore.set(driverUsername);
    }

    @Override
    public void detach() {
        // The dependencies are cleared first, but cancelLogin reads only loginCall, so this order
        // does not change what it does.
        authRepository = null;
        analytics = null;
        eventBus = null;
        cancelLogin();
        loginCall = null;
    }

    /**
     * Has no effect when no login has been started or after detach.
     */
    public void cancelLogin() {
        if (isLoginInProgress()) {
            loginCall.b();
        }
    }

    private String extractUsername(LoginData data) {
        String username = "";
        if (data.getFieldUserSettings() != null) {
            // The stored value is the tracking GUID from the field user settings, not the name
            // typed at login.
            username = data.getFieldUserSettings().getTrackingGuid();
        }
        return username;
    }

    private boolean isLoginInProgress() {
        return loginCall != null && !loginCall.f();
    }

    @Override
    public void login(String username, String password, final ResultCallback<Void> callback) {
        // A second login replaces the stored handle, so cancelLogin then reaches only the latest
        // call.
        loginCall = authRepository.login(username, password, new ResultCallback<LoginData>() {
            @Override
            public void onSuccess(String userMessage, LoginData data) {
                view.applyLoginResult(data);
                storeSession(data);
                analytics.onScroll(R.string.analytics_login_path, R.string.analytics_login_success_event);
                eventBus.post(new RefreshEvent<>(true));
                // The caller gets null data because its callback is typed Void.
                callback.onSuccess(userMessage, null);
            }

            @Override
            public void onFailure(String userMessage, ErrorCategory category) {
                // Example: a not-found category reaches the caller as SERVER_ERROR, and every
                // other category passes through unchanged.
                if (category.isNotFound()) {
                    category = ErrorCategory.SERVER_ERROR;
                }
                callback.onFailure(userMessage, category);
            }
        });
    }

    @Override
    public void loginWithToken(AuthToken accessToken) {
        // The handle returned here is not kept, so cancelLogin cannot reach this call. Success
        // skips the analytics event, the RefreshEvent and any caller callback, and failure is
        // ignored.
        authRepository.validateToken(accessToken, new ResultCallback<LoginData>() {
            @Override
            public void onSuccess(String userMessage, LoginData data) {
                view.applyLoginResult(data);
                storeSession(data);
            }

            @Override
            public void onFailure(String userMessage, ErrorCategory errorCategory) {
                //No op
            }
        });
    }
}
