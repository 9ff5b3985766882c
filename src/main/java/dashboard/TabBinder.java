/*
 * Gives a dashboard list fragment its presenter by writing the fragment's presenter field
 * directly.
 */
package dashboard;

import app.dashboard.list.DashboardPresenter;

public final class TabBinder {

    public static void setTab(DashboardListFragment view, DashboardPresenter presenter) {
        view.presenter = presenter;
    }
}
