/*
 * The presenter drives the dashboard through these calls: showing or hiding the pager, clock panel
 * and app bar; the clock-in and clock-out flow from dialog to confirmation and styling; asking for
 * location permission; and reporting an error or refreshing a date range.
 */
package views;

import com.briratro.work.data.model.DashboardFilter;

import app.error.ErrorCategory;

/**
 * The dashboard (MainFragment) as its presenter, app.jobdetails.JobDetailsPresenter, drives it.
 */
public interface MainFragmentView {

    void showViewPager();

    void hideViewPager();

    void hideClockPanel();

    void showClockPanel();

    void showAppBar();

    void hideAppBarAnimated();

    void onOverdueShown();

    void onOverdueHidden();

    void openClockInOut();

    void showClockInDialog();

    void showClockOutDialog();

    void onEditClockIn();

    void onEditClockOut();

    void showClockInConfirmation();

    void showClockOutConfirmation();

    void showLocationPermission();

    void showClockInStyle();

    void showClockOutStyle();

    /**
     * Takes an error category together with its message text.
     */
    void onSectionTitle(ErrorCategory errorCategory, String message);

    void refreshSection(DashboardFilter range);
}
