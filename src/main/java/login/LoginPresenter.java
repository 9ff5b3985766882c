package login;

import app.auth.login.MainMenuView;

/**
 * The login screen's presenter.
 */
public interface LoginPresenter {

    /**
     * logoutRequested is true when the screen was opened by a forced logout.
     */
    void attach(MainMenuView view, boolean logoutRequested);

    void login(String username, String password);

    void onUsernameChanged();

    void onPasswordChanged();

    void detach();
}
