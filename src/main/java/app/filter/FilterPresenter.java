package app.filter;

import app.base.ui.ActivityCallbacks;
import app.base.ui.ActivityPresenter;
import app.error.ErrorCategory;
import app.keys.CacheKey;
import app.work.repository.OnboardingPreferences;

import connectivity.SettingsSnapshot;

/**
 * The presenter every BaseActivity attaches: an authentication error (a 401 reported by
 * AuthInterceptor) logs a signed-in user off with a message, other errors end the screen's
 * progress and go to its message display, and the connection state switches the offline mode
 * (the offline notice is shown once).
 */
public class FilterPresenter implements ActivityPresenter {

    private final OnboardingPreferences<Boolean> loggedInFlag;
    private final OnboardingPreferences<Boolean> offlineHintShownFlag;
    private ActivityCallbacks activity;

    public FilterPresenter(OnboardingPreferences<Boolean> loggedInFlag,
                           OnboardingPreferences<Boolean> offlineHintShownFlag) {
        this.loggedInFlag = loggedInFlag;
        this.offlineHintShownFlag = offlineHintShownFlag;
    }

    @Override
    public void attachView(ActivityCallbacks activity) {
        this.activity = activity;
    }

    @Override
    public void handleEvent(CacheKey event) {
        activity.dispatchEvent(event);
    }

    @Override
    public void onSettingsChanged(SettingsSnapshot settingsSnapshot) {
        boolean offline = !settingsSnapshot.isConnected();
        activity.setOfflineMode(offline);
        if (offline && !Boolean.TRUE.equals(offlineHintShownFlag.get())) {
            offlineHintShownFlag.set(Boolean.TRUE);
            activity.showOfflineDialog();
        }
    }

    @Override
    public void onError(ErrorCategory category, String errorMessage, int stringId) {
        if (category.isAuthenticationError() && Boolean.TRUE.equals(loggedInFlag.get())) {
            activity.logOff(true);
        } else {
            activity.onIdle();
            activity.postUiMessage(category, errorMessage, stringId);
        }
    }
}
