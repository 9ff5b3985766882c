package app.main;

import com.briratro.work.data.model.UserInfo;

/**
 * The main screen as MainPresenter drives it.
 */
public interface MainView {

    void onDataSynced();

    void showUserInfo(UserInfo userInfo);

    void dismissLoading();

    void showProgress();

    void showOfflineMode();

    void showNotificationsScreen();

    void showLoginScreen();

    void showSessionExpired();

    void setLoading(boolean loading);

    void clearScreen();

    void navigateHome();

    void showError(int messageResId);

    void showLoadingState();

    void initViews();
}
