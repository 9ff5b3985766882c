/*
 * Contract the presenter uses to drive an activity: event dispatch, offline dialog and status-bar
 * mode, UI messages, idle notice and log-off.
 */
package app.base.ui;

import app.error.ErrorCategory;
import app.keys.CacheKey;

public interface ActivityCallbacks {
    boolean dispatchEvent(CacheKey event);

    void showOfflineDialog();

    void postUiMessage(ErrorCategory category, String message, int code);

    void onIdle();

    String getClassName();

    void logOff(boolean shouldShowMessage);

    void setOfflineMode(boolean isOffline);
}
