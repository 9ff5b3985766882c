/*
 * Dashboard screen: a toolbar tied to the host activity's drawer, tabs over a ViewPager of
 * job-list sections, an embedded map, and a clock in/out button. Taps, tab changes, section
 * callbacks and EventBus events are forwarded to the JobDetailsView presenter. The
 * MainFragmentView methods implemented here animate panels, restyle the clock button and show
 * confirm dialogs. The latest location from WorkLocationTracker, gathered between onStart and
 * onStop, goes with clock-in and clock-out requests. A result from the clock in/out activity is
 * stored in pendingClockAction and replayed after a short delay in onResume. initViews must have
 * run before onResume, which reads tabLayout and pagerAdapter.
 */
package com.briratro.work.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.DashboardFilter;
import com.briratro.work.ui.clockinout.ClockInOutActivity;
import com.briratro.work.ui.map.MapFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import app.base.ui.BackPressListener;
import app.base.ui.ForwardingFragment;
import app.di4.MainComponent;
import app.jobdetails.JobDetailsView;
import events.ClockInOutRefreshedEvent;
import app.keys.JobListUpdateErrorEvent;
import app.keys.JobListUpdatedEvent;
import app.keys.OverdueCountChangedEvent;
import app.error.ErrorCategory;
import app.platform.ActivityUtils;
import app.platform.DateUtils;
import app.util2.LocationCallback;
import app.util2.Logger2;
import app.util2.WorkLocationTracker;
import app.workcard.WorkCardViewModel;

import dashboard.DashboardPagerAdapter;
import dashboard.TabListenerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import views.MainFragmentView;
import views.MainNavigator;

import kotlin.Unit;

import java.util.Date;
import java.util.List;

public class MainFragment extends ForwardingFragment implements MainFragmentView, BackPressListener, LocationCallback {

    Toolbar toolbar;
    AppBarLayout appBar;
    TabLayout tabLayout;
    ViewPager viewPager;
    RelativeLayout clockPanel;
    LinearLayout clockButton;
    TextView clockLabel;
    ImageView clockIcon;
    /**
     * Receives the clock, filter and refresh requests this fragment forwards.
     */
    JobDetailsView presenter;

    private TabLayout.OnTabSelectedListener tabSelectedListener;
    private DashboardPagerAdapter pagerAdapter;
    private ActionBarDrawerToggle drawerToggle;
    private MapFragment mapFragment;
    private WorkLocationTracker locationTracker;
    private Location currentLocation;
    /**
     * True while the overdue view is shown; back then resets the filter instead of leaving the
     * screen.
     */
    private boolean hasOverdueWork = false;
    /**
     * 0 means nothing pending; 1 and 2 mirror the clock in/out activity's result code and are
     * acted on once after onResume.
     */
    private int pendingClockAction = 0;
    /**
     * The position whose range was last sent to the presenter. It starts at 0, so the first move
     * to tab 1 applies a filter.
     */
    private int selectedTab = 0;

    public MainFragment() {
        // Injection runs as soon as the fragment is constructed, including when the system
        // recreates it through this no-arg constructor, so ThorApplication.getInstance() must
        // already be available.
        MainComponent.MainComponentHolder.get(ThorApplication.getInstance().getAppComponent()).injectFragment(this);
    }

    /**
     * Static accessors through which the anonymous listener classes below read and write this
     * fragment's private state.
     */
    static int getSelectedTab(MainFragment fragment) {
        return fragment.selectedTab;
    }

    static DashboardPagerAdapter getPagerAdapter(MainFragment fragment) {
        return fragment.pagerAdapter;
    }

    static void setSelectedTab(MainFragment fragment, int selectedTab) {
        fragment.selectedTab = selectedTab;
    }

    static DrawerLayout getDrawerOf(MainFragment fragment) {
        return fragment.getDrawer();
    }

    private ActionBarDrawerToggle createDrawerToggle() {
        return new ActionBarDrawerToggle(getActivity(), getDrawer(), toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Unlocked while open so it can be swiped shut, and relocked on close so edge
                // swipes can't open it; MainActivityBase starts it locked closed.
                getDrawerOf(MainFragment.this).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                getDrawerOf(MainFragment.this).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                super.onDrawerClosed(drawerView);
            }
        };
    }

    private TabLayout.OnTabSelectedListener createTabListener() {
        return new TabListenerAdapter() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The filter is sent only on a real change. For example, setup selects tab 1 while
                // selectedTab is 0, so position 1's range is sent; an unchanged position skips
                // this.
                if (getSelectedTab(MainFragment.this) != position) {
                    setSelectedTab(MainFragment.this, position);
                    presenter.applyJobFilter(getPagerAdapter(MainFragment.this).getRange(position));
                }
                // The section's data listener is nudged on every selection, whether or not the
                // position changed.
                getPagerAdapter(MainFragment.this).a(position).notifyDataListener();
            }
        };
    }

    private DrawerLayout getDrawer() {
        // The host must be a MainActivityBase, or this cast throws.
        return ((MainActivityBase) getActivity()).getDrawerLayout();
    }

    private AlertDialog.Builder buildClockInDialog(Date timeIn) {
        // The time is fixed when the dialog is built, so a later confirm still sends that time.
        String message = getString(R.string.clock_in_dialog_message, DateUtils.formatTime(timeIn));

        return new AlertDialog.Builder(getContext())
                .setTitle(R.string.clock_in_bold)
                .setMessage(message)
                .setPositiveButton(R.string.clock_in, (dialog, which) -> onClockInConfirmed(timeIn, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> onClockInCancel(dialog, which));
    }

    private AlertDialog.Builder buildClockOutDialog(Date timeOut) {
        String message = getString(R.string.clock_out_dialog_message, DateUtils.formatTime(timeOut));

        return new AlertDialog.Builder(getContext())
                .setTitle(R.string.clock_out_bold)
                .setMessage(message)
                .setPositiveButton(R.string.clock_out, (dialog, which) -> onClockOutConfirmed(timeOut, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> onClockOutCancel(dialog, which));
    }

    private boolean isTabSelected(DashboardFilter range) {
        // False until both the tabs and the adapter exist; otherwise compares with the range of
        // the tab now selected.
        return tabLayout != null && pagerAdapter != null && pagerAdapter.getRange(tabLayout.getSelectedTabPosition()) == range;
    }

    private void onClockInConfirmed(Date timeIn, DialogInterface dialog, int which) {
        // currentLocation may still be null if no location callback has arrived yet.
        presenter.onClockIn(currentLocation, timeIn);
    }

    private void onClockInCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.cancelClockInOutUpdates();
    }

    private void onClockOutConfirmed(Date timeOut, DialogInterface dialog, int which) {
        presenter.onClockOut(currentLocation, timeOut);
    }

    private void onClockOutCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.stopClockInOutUpdates();
    }

    @Override
    public void showViewPager() {
        viewPager.setVisibility(View.VISIBLE);
        // Made visible first, then slid back with an absolute translation, which undoes
        // hideViewPager's offset.
        viewPager.animate().translationY(0);
    }

    @Override
    public void hideViewPager() {
        // Slides down by its own measured height, then goes GONE when the animation ends.
        viewPager.animate().translationYBy(viewPager.getMeasuredHeight())
                .withEndAction(this::hidePager);
    }

    private void hidePager() {
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void hideClockPanel() {
        clockPanel.animate().translationYBy(clockPanel.getMeasuredHeight())
                .withEndAction(this::hidePanel);
    }

    private void hidePanel() {
        clockPanel.setVisibility(View.GONE);
    }

    @Override
    public void showClockPanel() {
        clockPanel.setVisibility(View.VISIBLE);
        clockPanel.animate().translationY(0);
    }

    @Override
    public void showAppBar() {
        appBar.setVisibility(View.VISIBLE);
        appBar.setExpanded(true, true);
        appBar.animate().translationY(0);
    }

    private void hideAppBar() {
        // Tolerates an unset appBar, and collapses the bar as well as hiding it.
        if (appBar != null) {
            appBar.setVisibility(View.GONE);
            appBar.setExpanded(false, true);
        }
    }

    @Override
    public void hideAppBarAnimated() {
        // The negative offset slides the bar up out of view before hideAppBar runs.
        appBar.animate().translationYBy(-appBar.getMeasuredHeight())
                .withEndAction(this::hideAppBar);
    }

    @Override
    public void onOverdueShown() {
        hasOverdueWork = true;
        if (mapFragment != null) {
            // The map's my-location layer follows the overdue view: on while it is shown, off when
            // it is hidden.
            mapFragment.enableMyLocation();
        }
    }

    @Override
    public void onOverdueHidden() {
        hasOverdueWork = false;
        if (mapFragment != null) {
            mapFragment.disableMyLocation();
        }
    }

    @Override
    public void openClockInOut() {
        Intent intent = new Intent(getContext(), ClockInOutActivity.class);
        intent.putExtra("location_tag", currentLocation);
        // Request code 123 is matched in onActivityResult; the location extra may be null.
        startActivityForResult(intent, 123);
    }

    @Override
    public void showClockInDialog() {
        buildClockInDialog(new Date()).create().show();
    }

    @Override
    public void showClockOutDialog() {
        buildClockOutDialog(new Date()).create().show();
    }

    @Override
    public void onEditClockIn() {
        // Same confirm dialog as showClockInDialog, plus a neutral Edit button that goes to the
        // presenter instead of confirming.
        buildClockInDialog(new Date())
                .setNeutralButton(R.string.edit, (dialog, which) -> onClockInEdited(dialog, which))
                .create().show();
    }

    @Override
    public void onEditClockOut() {
        buildClockOutDialog(new Date())
                .setNeutralButton(R.string.edit, (dialog, which) -> onClockOutEdited(dialog, which))
                .create().show();
    }

    @Override
    public void showClockInConfirmation() {
        Snackbar.make(viewPager, R.string.clocked_in_confirmation_message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showClockOutConfirmation() {
        Snackbar.make(viewPager, R.string.clocked_out_confirmation_message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showLocationPermission() {
        ActivityUtils.openAppSettings(getContext());
    }

    @Override
    public boolean onBackPressed2() {

        // Order matters: a visible map consumes back first, then an overdue view resets the
        // filter; false lets the activity close the drawer or leave.
        if (mapFragment != null && mapFragment.isVisible() && mapFragment.onBackPressed2()) {
            return true;
        }

        if (hasOverdueWork) {
            presenter.resetFilter();
            return true;
        }

        return false;
    }

    @Override
    public void showClockInStyle() {
        setClockStyle(R.color.clock_in_button_bg, R.string.clock_in, R.drawable.dashboard_clock_in_icon);
    }

    @Override
    public void showClockOutStyle() {
        setClockStyle(R.color.clock_out_button_bg, R.string.clock_out, R.drawable.dashboard_clock_out_icon);
    }

    @Override
    public void onSectionTitle(ErrorCategory errorCategory, String message) {
        onError(errorCategory, message, -1);
    }

    @Override
    public void refreshSection(DashboardFilter range) {
        // Reloads only the page that shows this range.
        pagerAdapter.findFragment(range).reloadRange();
    }

    public void setAppBarExpanded(boolean expanded) {
        // Only ever expands; false leaves the bar as it is.
        if (expanded) {
            appBar.setExpanded(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so non-sticky events posted while stopped
        // are missed.
        EventBus.getDefault().register(this);

        // A new tracker is made on each start; stopLocationUpdates disconnects, releases and drops
        // it.
        startLocationUpdates();
    }

    @Override
    public void onStop() {
        stopLocationUpdates();
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onLocationChanged(Location location) {
        currentLocation = location;
    }

    @Override
    public void onLastLocationReceived(Location location) {
        currentLocation = location;
    }

    @Subscribe
    public void onErrorRefreshingTheList(JobListUpdateErrorEvent event) {
        // No threadMode is given, so EventBus runs this on the posting thread.
        presenter.showError(event.getErrorCategory(), event.getDebugMessage());
    }

    /**
     * Sticky: an event posted while stopped is delivered when onStart registers again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onClockInOutRefreshed(ClockInOutRefreshedEvent event) {
        presenter.toggleJobListUpdates();

        // Removing the sticky copy stops it from being delivered again on the next onStart.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOverdueCountChanged(OverdueCountChangedEvent event) {
        Logger2.debug("MainFragment", "Overdue count changed " + event.getCount());
        // The count is stored before notifyDataSetChanged, so the ViewPager re-reads the adapter
        // with it.
        pagerAdapter.setOverdueCount(event.getCount());
        pagerAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onJobListUpdated(JobListUpdatedEvent event) {
        // BACKGROUND mode: when posted from the main thread this runs on EventBus's background
        // thread, otherwise on the posting thread.
        presenter.applyRangeFilter(event.getRange());
    }

    @Override
    public void onResume() {
        super.onResume();

        MainNavigator navigator = (MainNavigator)getActivity();
        // The host must implement MainNavigator, as MainActivityBase does; Today is marked checked
        // in the drawer.
        navigator.setCheckedItem(R.id.nav_today);

        scheduleAction();

        int position = tabLayout.getSelectedTabPosition();
        // getSelectedTabPosition returns -1 when no tab is selected, and then no page is nudged.
        if (position >= 0) {
            pagerAdapter.a(position).notifyDataListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The drawer belongs to the activity and outlives this view, so the toggle and listeners
        // set up by initViews are removed here.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        toolbar.setNavigationOnClickListener(null);
        toolbar.removeAllViews();
        getDrawer().removeDrawerListener(drawerToggle);
    }

    void initViews() {
        // The presenter is attached first because setupTabs and setupClockButton already call it.
        // The adapter must exist before setupTabs, whose listener and setupWithViewPager use it.
        presenter.attachView(this);
        setupDrawer();
        setupPager();
        setupTabs();
        findMapFragment();
        setupClockButton();
    }

    private void setupDrawer() {
        drawerToggle = createDrawerToggle();
        getDrawer().addDrawerListener(drawerToggle);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        toolbar.setTitle(R.string.nav_my_work);
        drawerToggle.syncState();
    }

    private void setupPager() {
        pagerAdapter = new DashboardPagerAdapter(getContext(), getChildFragmentManager());
        pagerAdapter.setDataListener(this::onSectionLoaded);
        pagerAdapter.setMapClickListener(this::onPullRefresh);
        pagerAdapter.setRefreshListener(this::onSectionsRevealed);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side alive, so sections aren't rebuilt on tab switches
        // and keep reporting loads.
        viewPager.setOffscreenPageLimit(4);
    }

    private void findMapFragment() {
        // Null if the layout has no map; every use of the map checks for that.
        mapFragment = (MapFragment) getChildFragmentManager().findFragmentById(R.id.map);
    }

    private void setupClockButton() {
        presenter.toggleJobListUpdates();
        clockButton.setOnClickListener(this::onClockButtonClick);
    }

    private void setupTabs() {
        tabSelectedListener = createTabListener();
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        tabLayout.setupWithViewPager(viewPager);

        selectFirstTab();
    }

    private void onClockButtonClick(View v) {
        presenter.toggleClockInOut();
    }

    private void startLocationUpdates() {
        locationTracker = new WorkLocationTracker(getContext(), this);
        locationTracker.connect();
    }

    private void stopLocationUpdates() {
        // Assumes startLocationUpdates ran; the field is cleared so the next onStart makes a fresh
        // tracker.
        locationTracker.disconnect();
        locationTracker.release();
        locationTracker = null;
    }

    private void scheduleAction() {
        if (pendingClockAction != 0) {
            // Delayed 300 ms on a handler for the main thread; nothing is posted when no action is
            // pending.
            new Handler().postDelayed(this::performPendingAction, 300L);
        }
    }

    private void performPendingAction() {
        // Any other value runs nothing; the reset afterwards makes each result act only once.
        switch (pendingClockAction) {
            case 1:
                presenter.refreshJobDetails();
                break;
            case 2:
                presenter.onClockOutSucceeded();
                break;
        }

        resetPendingAction();
    }

    private void resetPendingAction() {
        pendingClockAction = 0;
    }

    private void setClockStyle(int background, int lableId, int iconId) {
        clockButton.setBackgroundColor(ContextCompat.getColor(getContext(), background));
        clockLabel.setText(lableId);
        clockIcon.setImageResource(iconId);
    }

    private void selectFirstTab() {
        // Selects the second tab, so the adapter needs at least two pages or getTabAt returns
        // null.
        tabLayout.getTabAt(1).select();
    }

    private Unit onPullRefresh() {
        presenter.onJobsLoaded();

        return null;
    }

    private Unit onSectionsRevealed() {
        presenter.setUpdatesEnabled(true);

        return null;
    }

    private Unit onSectionLoaded(DashboardFilter range, List workCardViewModels) {
        presenter.setUpdatesEnabled(false);
        // Offscreen pages also report loads, so the map is redrawn only for the selected tab. For
        // example, tab 0's range loading while tab 1 is selected leaves the map alone.
        refreshMap(range, workCardViewModels);

        return null;
    }

    private void refreshMap(DashboardFilter range, List<WorkCardViewModel> workCardViewModels) {
        if (mapFragment != null && isTabSelected(range)) {
            mapFragment.showRoute(range, workCardViewModels);
        }
    }

    private void onNavigationClick(View view) {
        // The toolbar button opens the drawer on the left edge.
        getDrawer().openDrawer(Gravity.LEFT);
    }

    private void onClockInEdited(DialogInterface dialog, int which) {
        presenter.onClockInDismissed();
    }

    private void onClockOutEdited(DialogInterface dialog, int which) {
        presenter.onLocationCancelled();
    }

    // Remembers the clock in/out result; it is acted on in onResume
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and result codes such as RESULT_OK (-1) or RESULT_CANCELED (0),
        // leave any pending action unchanged.
        if (requestCode == 123) {
            switch (resultCode) {
                case 1:
                    pendingClockAction = 1;
                    break;
                case 2:
                    pendingClockAction = 2;
                    break;
            }
        }
    }

}
