/*
 * Operations a main-screen presenter offers: view attach and detach, startup, user info loading,
 * navigation and session actions.
 */
package app.jobdetails;

import app.main.MainView;

public interface MainPresenterContract {
    void detachView();

    void logout();

    void showHome();

    void refreshData();

    void hideProgress();

    void attachView(MainView mainView);

    void onSessionExpired();

    void showNotifications();

    void onReturn();

    void onStop();

    void start();

    void loadUserInfo();
}
