/*
 * Logs the user out through UserSessionManager and returns to the login screen. performLogout
 * registers a callback with the manager. On success the callback marks the user logged out and
 * starts LoginActivity in a fresh task; on failure it wraps the error in a NetworkException for
 * the error handler. As a SessionView, showProgress maps to a forced logout, hideProgress maps to
 * a normal one, and release detaches.
 */
package app.session2;

import android.content.Context;
import android.content.Intent;

import com.briratro.mobile.work.R;
import com.briratro.work.network.error.NetworkException;
import com.briratro.work.ui.login.LoginActivity;

import ae.c_2;
import app.callback2.ResultCallback;
import app.error.ErrorCategory;
import app.session.LogoutContract;
import app.session.SessionView;
import app.session.UserSessionManager;
import app.util2.Logger2;

public class LogoutPresenter implements LogoutContract, SessionView {
    private static final String TAG = "c";

    private Context context;
    private c_2 errorHandler;
    private UserSessionManager logoutManager;

    public LogoutPresenter(Context context,
                           UserSessionManager logoutManager,
                           c_2 errorHandler) {
        this.logoutManager = logoutManager;
        this.errorHandler = errorHandler;
        this.context = context;
    }

    /**
     * Takes the manager and context as arguments, so it works on the copies the callback captured
     * rather than on fields that detach may have set to null.
     */
    private void onLogoutSuccess(UserSessionManager logoutManager, Context context, boolean force) {
        logoutManager.onUserLoggedOut();
        Logger2.warn(TAG, "Successfully logged off");
        openLoginScreen(context, force);
    }

    private void openLoginScreen(Context context, boolean force) {
        // NEW_TASK together with CLEAR_TASK starts the login activity as the root of a new task
        // and drops the activities already in it.
        LoginActivity.startWithFlags(context, force, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public void detach() {
        context = null;
        errorHandler = null;
        logoutManager = null;
    }

    @Override
    public void logout() {
        performLogout(false);
    }

    @Override
    public void forceLogout() {
        performLogout(true);
    }

    /**
     * The log-off service's permissions log-off.
     */
    @Override
    public void showProgress() {
        forceLogout();
    }

    /**
     * The log-off service's user log-off.
     */
    @Override
    public void hideProgress() {
        logout();
    }

    @Override
    public void release() {
        detach();
    }

    public void performLogout(final boolean force) {
        final boolean notForce = !force;
        // The log-off service detaches this presenter when it stops, which may come before the
        // result, so the callback keeps what it needs.
        final Context context = this.context;
        final UserSessionManager logoutManager = this.logoutManager;
        final c_2 errorHandler = this.errorHandler;
        // Must run before detach, because logoutManager is read from the field and used at once.
        logoutManager.addListener(new ResultCallback<Void>() {
            @Override
            public void onSuccess(String userMessage, Void data) {
                onLogoutSuccess(logoutManager, context, force);
            }

            @Override
            public void onFailure(String userMessage, ErrorCategory category) {
                Logger2.warn(TAG, "error " + category.name());
                // Example: a normal logout that fails with a connection error shows
                // login_no_connection as ERROR_WITH_DIALOG_MESSAGE. A forced logout, or any other
                // category, passes on the original category and server message.
                if (notForce && category.isConnectionError()) {
                    errorHandler.j(new NetworkException(ErrorCategory.ERROR_WITH_DIALOG_MESSAGE, R.string.login_no_connection));
                } else {
                    errorHandler.j(new NetworkException(category, userMessage));
                }
            }
        });
    }
}
