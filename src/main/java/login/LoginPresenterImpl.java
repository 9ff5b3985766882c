/*
 * Checks the username, then the password, and stops at the first empty one before any network
 * call. Otherwise it shows progress and hands the credentials to the LoginContract. The contract's
 * callback updates the view only while one is attached, so detach, which drops the view, turns
 * late results into no-ops.
 */
package login;

import app.auth.login.MainMenuView;
import app.callback2.ResultCallback;
import app.error.ErrorCategory;
import app.session.LoginContract;

/**
 * Checks the fields, then logs in through the LoginContract and opens the main screen on success.
 */
public class LoginPresenterImpl implements LoginPresenter {
    private final LoginContract loginContract;
    private MainMenuView view;

    public LoginPresenterImpl(LoginContract loginContract) {
        this.loginContract = loginContract;
    }

    @Override
    public void attach(MainMenuView view, boolean logoutRequested) {
        this.view = view;
        // A logout forced by the server explains itself with a dialog on the login screen.
        if (logoutRequested) {
            view.showSettings();
        }
    }

    @Override
    public void login(String username, String password) {
        // Needs attach to have run first, since view is used without a null check; a null username
        // throws here. An empty one calls showHome and returns.
        if (username.isEmpty()) {
            view.showHome();
            return;
        }
        if (password.isEmpty()) {
            view.showEmptyPasswordError();
            return;
        }
        view.refresh();
        view.showLoading();
        loginContract.login(username, password, new ResultCallback<Void>() {
            @Override
            public void onSuccess(String userMessage, Void data) {
                // The result can come back after detach has cleared view; the check then discards
                // it.
                if (view != null) {
                    view.hideProgress();
                    view.showNotifications();
                }
            }

            @Override
            public void onFailure(String userMessage, ErrorCategory category) {
                if (view != null) {
                    view.hideProgress();
                    view.showLoginButton();
                    view.onError(category, userMessage, 0);
                }
            }
        });
    }

    @Override
    public void onUsernameChanged() {
        // Like onPasswordChanged, this dereferences view directly, so it must not be called after
        // detach.
        view.showLogout();
    }

    @Override
    public void onPasswordChanged() {
        view.clearPasswordError();
    }

    @Override
    public void detach() {
        loginContract.detach();
        // The contract is detached first, then the view is cleared, so any callback still
        // delivered finds null and does nothing.
        view = null;
    }
}
