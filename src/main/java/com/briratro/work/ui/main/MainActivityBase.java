/*
 * Hosts the main screen: a navigation drawer beside one fragment container that holds either the
 * dashboard MainFragment or the completed-work list. Drawer selections and lifecycle events are
 * forwarded to presenter21. The MainView and MainNavigator methods implemented here swap
 * fragments, show dialogs, the overlay, user info and version text, and open help, preferences or
 * the privacy page. View fields and startWithCompletedWork are package-private so the
 * MainActivity_ subclass can fill them, and MainPresenterBinder can assign presenter21.
 * setupNavigation must run only once those fields are set.
 */
package com.briratro.work.ui.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.UserInfo;
import com.briratro.work.ui.help.HelpActivity;
import com.briratro.work.ui.preferences.ThorAppPreferences_;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.navigation.NavigationView;

import app.base.ui.BackPressListener;
import app.base.ui.BaseActivity;
import app.completedwork.CompletedWorkFragment;
import app.completedwork.CompletedWorkListFragment;
import app.di4.MainComponent;
import app.jobdetails.MainPresenterContract;
import app.util2.AnimatorUtils;
import app.util2.Logger2;

import views.MainNavigator;
import app.main.MainView;
import views.NavHeaderBinder;
import views.NavHeaderView;

import java.util.List;

public class MainActivityBase extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, MainView, MainNavigator {

    /**
     * Package-private so MainActivity_ can assign these after the layout is set; they are null
     * until then.
     */
    DrawerLayout drawerLayout;
    NavigationView navView;
    TextView versionInfo;
    NavHeaderView headerView;
    FrameLayout fragmentContainer;
    MainPresenterContract presenter21;
    private ProgressDialog progressDialog;
    /**
     * Boxed so a missing value shows: null when the launch intent had no startWithCompletedWork
     * extra.
     */
    Boolean startWithCompletedWork;
    ViewStub overlayStub;
    private View overlayView;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each known item id is handed to one presenter call. An unknown id makes no call, but the
        // drawer still closes and true is returned, which marks the item as selected.
        switch (item.getItemId()) {
            case R.id.nav_completed:
                presenter21.onStop();
                break;
            case R.id.nav_today:
                presenter21.onReturn();
                break;
            case R.id.nav_privacy:
                presenter21.showHome();
                break;
            case R.id.nav_help:
                presenter21.refreshData();
                break;
            case R.id.nav_settings:
                presenter21.showNotifications();
                break;
            case R.id.nav_logout:
                presenter21.onSessionExpired();
                break;
            default:
                break;
        }

        drawerLayout.closeDrawer(8388611);
        return true;
    }

    @Override
    public void showLogoutProgress() {
        // Indeterminate dialog with an empty title; the reference is kept so onIdle or
        // dismissProgress can close it.
        progressDialog = ProgressDialog.show(this, "", getString(R.string.logout_dialog_message), true);
    }

    @Override
    public void onIdle() {
        // Unlike dismissProgress, this also checks isShowing, so a missing or already closed
        // dialog is left alone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showVersionInfo() {
        try {
            String versionName = getPackageManager().getPackageInfo(
                    getPackageName(), 0).versionName;

            versionInfo.setText(getString(R.string.version_info, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // INVISIBLE rather than GONE, so the label keeps its space in the layout.
            versionInfo.setVisibility(View.INVISIBLE);
            Logger2.error("MainActivity", "Error loading version number ", e);
        }
    }

    void setupNavigation() {
        // Attaching before loadUserInfo lets the presenter answer through this view.
        presenter21.attachView(this);

        initPresenter();

        // Starts locked so edge swipes can't open it; the toggle in MainFragment unlocks it while
        // open and relocks it on close.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        navView.setNavigationItemSelectedListener(this);

        // A null tint list shows the menu icons in their own colours.
        navView.setItemIconTintList(null);

        headerView = NavHeaderBinder.build(this);
        navView.addHeaderView(headerView);
    }

    @Override
    public void showErrorDialog(int messageRes) {
        // No dialog is built once the activity is finishing, as its window is going away.
        if (!isFinishing()) {
            new AlertDialog.Builder(this, R.style.ThorDialog)
                    .setMessage(messageRes)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }

    @Override
    public void showInitialFragment() {
        // null counts as false, so only an explicit true extra opens the completed list; with the
        // extra absent, the dashboard is shown.
        if (startWithCompletedWork != null && startWithCompletedWork) {
            showCompletedFragment();
        } else {
            showMainFragment();
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager == null ? null : fragmentManager.getFragments();
        boolean backHandled = false;

        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible() && fragment instanceof BackPressListener) {
                    // The non-short-circuit | makes every visible listener receive the press, even
                    // after one has returned true.
                    backHandled = ((BackPressListener) fragment).onBackPressed2() | backHandled;
                }
            }
        }

        // If the fragment is not handling the back button
        if (!backHandled) {
            // Reached only when no fragment consumed the press: an open drawer closes first,
            // otherwise the default back handling runs.
            if (drawerLayout.isDrawerOpen(8388611)) {
                drawerLayout.closeDrawer(8388611);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detached before super, so the presenter lets go of this activity as it is torn down.
        presenter21.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter is told on every pause, and any progress dialog is closed so none stays up
        // over a paused activity.
        presenter21.logout();
        dismissProgress();
    }

    @Override
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // checking that Google Play Services is enabled and available
        int resultCode = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(this);
        // Missing or outdated Play Services shows the library's own resolution dialog with request
        // code 1; presenter startup still goes on.
        if (resultCode != ConnectionResult.SUCCESS) {
            GoogleApiAvailability.getInstance().getErrorDialog(this,
                    resultCode, 1).show();
        }

        presenter21.start();
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public void showMainFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        MainFragment mainFragment = MainFragment2.newBuilder().build();

        // Replace drops whatever the container held; a fresh MainFragment is built on each call
        // and tagged Main_Fragment.
        fragmentManager.beginTransaction().replace(R.id.fragment_container, mainFragment, "Main_Fragment").commit();
    }

    @Override
    public void showCompletedFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        CompletedWorkListFragment completedWorkFragment = CompletedWorkFragment.newBuilder().build();

        fragmentManager.beginTransaction().replace(R.id.fragment_container, completedWorkFragment).commit();
    }

    @Override
    public void showOverlay() {
        // A ViewStub can inflate only once, so this must run at most once per activity instance;
        // hideOverlay relies on the overlayView kept here.
        overlayView = overlayStub.inflate();
        overlayView.findViewById(R.id.overlay_dismiss).setOnClickListener(this::onOverlayDismissClick);
    }

    private void onOverlayDismissClick(View view) {
        presenter21.hideProgress();
    }

    @Override
    public void hideOverlay() {
        if (overlayView != null) {
            AnimatorUtils.hide(overlayView);
        }
    }

    @Override
    public void setUserInfo(UserInfo info) {
        headerView.setUserInfo(info);
    }

    private void initPresenter() {
        presenter21.loadUserInfo();
    }

    @Override
    public void setCheckedItem(int itemId) {
        navView.setCheckedItem(itemId);
    }

    @Override
    public void openHelp() {
        HelpActivity.start(this);
    }

    @Override
    public void openPreferences() {
        ThorAppPreferences_.intentBuilder(this).start();
    }

    @Override
    public void openPrivacyPolicy() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url)));
        startActivity(browserIntent);
    }

    @Override
    protected void setupViews() {
        // Dependency injection for this activity goes through the shared app component.
        MainComponent.MainComponentHolder.get(getThorApp().getAppComponent()).injectActivity(this);
    }

    @Override
    public void setOfflineMode(boolean connected) {
        super.setOfflineMode(connected);

        Fragment mainFragment2 = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Only the dashboard reacts; setAppBarExpanded expands the bar when connected is true and
        // leaves it alone when false.
        if (mainFragment2 instanceof MainFragment) {
            MainFragment mainFragment = (MainFragment) mainFragment2;
            mainFragment.setAppBarExpanded(connected);
        }
    }
}
