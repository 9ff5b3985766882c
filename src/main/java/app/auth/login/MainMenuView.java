/*
 * Callbacks a main-menu screen implements to show loading, tabs, settings, notifications, login
 * and logout states, and password errors, while also receiving errors as an ErrorListener.
 */
package app.auth.login;

import errors.ErrorListener;

public interface MainMenuView extends ErrorListener {

    void showLoading();

    void showSettings();

    void showLoginButton();

    void hideProgress();

    void showEmptyPasswordError();

    void refresh();

    void showHome();

    void showTab(int position);

    void showNotifications();

    void clearPasswordError();

    void showLogout();
}
