/*
 * The calls a presenter makes on the main screen: overlay and progress display, user info, which
 * fragment is shown, the help, preferences, privacy and version screens, error dialogs and
 * log-off.
 */
package app.main;

import com.briratro.work.data.model.UserInfo;

/**
 * The main screen as MainPresenter drives it (MainActivityBase).
 */
public interface MainView {

    void showOverlay();

    void setUserInfo(UserInfo info);

    void dismissProgress();

    void openHelp();

    void hideOverlay();

    void openPreferences();

    void showMainFragment();

    void showLogoutProgress();

    void logOff(boolean shouldShowMessage);

    void showCompletedFragment();

    void openPrivacyPolicy();

    void showErrorDialog(int messageRes);

    void showVersionInfo();

    void showInitialFragment();
}
