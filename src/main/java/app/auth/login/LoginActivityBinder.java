/*
 * Binds a presenter by assigning it straight to the LoginActivity's presenter field, keeping no
 * state of its own.
 */
package app.auth.login;

import login.LoginPresenter;

import com.briratro.work.ui.login.LoginActivity;

/**
 * Binders for Activity & Presenter.
 */
public final class LoginActivityBinder {

    public static void bindPresenter(LoginActivity activity, LoginPresenter presenter) {
        activity.presenter = presenter;
    }
}
