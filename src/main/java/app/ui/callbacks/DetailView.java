/*
 * Declares callbacks for a detail screen's readiness, back navigation, toasts and display.
 */
package app.ui.callbacks;

import work.statuslist.StatusListCallbacks;

public interface DetailView
{
    void onViewReady();

    void onBack();

    void showToast(String message);

    void showDetail(StatusListCallbacks callbacks);
}
