package app.base.ui;

import app.error.ErrorCategory;
import app.keys.CacheKey;

import connectivity.SettingsSnapshot;

/**
 * The presenter behind every BaseActivity: routes errors and failed-update events to the attached
 * activity and switches it into and out of offline mode as the connection changes.
 */
public class BaseActivityPresenter implements ActivityPresenter {

    private ActivityCallbacks view;

    @Override
    public void attachView(ActivityCallbacks activity) {
        this.view = activity;
    }

    /**
     * A failed update names its record and carries its category and message id; only the activity
     * that claims the record shows it.
     */
    @Override
    public void handleEvent(CacheKey event) {
        if (view != null && view.dispatchEvent(event)) {
            view.postUiMessage(event.getOwner(), null, event.getVersion());
        }
    }

    @Override
    public void onSettingsChanged(SettingsSnapshot settingsSnapshot) {
        if (view != null) {
            view.setOfflineMode(!settingsSnapshot.isConnected());
        }
    }

    @Override
    public void onError(ErrorCategory category, String errorMessage, int stringId) {
        if (view == null) {
            return;
        }
        if (category == ErrorCategory.OFFLINE) {
            view.showOfflineDialog();
        } else {
            view.postUiMessage(category, errorMessage, stringId);
        }
    }
}
