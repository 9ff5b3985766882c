/*
 * Drives the job details screen. A presenter reached through getPresenter receives lifecycle
 * events, page selections, accept/reject clicks and location fixes, and it calls back into the
 * view methods here to do its work. Those methods fill the header, build or rebind the tab pager,
 * show snackbars and open the payment and billing screens. setupViews2 links the tabs and the
 * listeners, then asks the presenter to load the work, so the views, presenter and workInfo must
 * be set before it runs. A WorkLocationTracker, created on first use, keeps lastLocation up to
 * date, and the dialog and accept/reject handlers hand that value to the presenter.
 */
package com.briratro.work.ui.details;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.base.ui.BaseActivity;
import app.billing.BillingVisibility;
import app.ui.callbacks.TrackingView;
import app.di4.DetailsInjector;
import injection.CallFragment;
import jobcard.viewmodel.JobCardViewModel;
import jobdetails.view.JobDetailsView;
import jobdetails.view.SignatureView;
import app.jobstatus.PartItem;
import app.details.WorkDetailsPagerAdapter;
import app.details.WorkDetailsPagerAdapter.WorkDetailsTab;
import app.platform.UiUtils;
import app.platform.TextMatcher;
import app.util2.LocationCallback;
import app.util2.PermissionUtils;
import app.util2.WorkLocationTracker;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.Contact;
import com.briratro.work.data.model.JobPriority;
import com.briratro.work.data.model.StatusChangeEvent;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.ui.common.widget.ContentLoadingProgressBar;
import com.briratro.work.ui.details.billing.DetailsBillingActivity_;
import com.briratro.work.ui.details.payment.DetailsPaymentActivity_;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DetailsActivity extends BaseActivity implements JobDetailsView, TextMatcher, SignatureView {

    /**
     * No view field is assigned in this class. Only mapProgress and acceptRejectBar are
     * null-checked before use; the other fields are dereferenced directly.
     */
    protected RelativeLayout mapBar;
    protected ImageView mapStatus;
    protected ContentLoadingProgressBar mapProgress;
    protected TextView titleTextView;
    protected TextView scheduleTextView;
    protected TextView dateTextView;
    protected TextView addressTextView;
    protected TextView statusTextView;
    protected ImageButton callButton;
    protected ImageButton messageButton;
    protected ImageButton navigateButton;
    protected TabLayout tabLayout;
    protected ViewGroup tabsContainer;
    protected ViewPager viewPager;
    protected TextView priceTextView;
    protected AcceptRejectBar acceptRejectBar;

    /**
     * Extra key under which showRefreshed returns itemPosition to the caller, together with result
     * code 100.
     */
    static final String ITEM_POSITION = "DETAILS_ITEM_POSITION";

    /**
     * Handed only to a newly created pager adapter. Later showSections calls rebind the existing
     * adapter and never read it again.
     */
    protected int initialTab;
    protected int itemPosition;
    protected String jobCode;
    protected WorkInfo workInfo;

    protected TrackingView presenter;
    protected WorkDetailsPagerAdapter pagerAdapter;

    private WorkLocationTracker locationTracker;

    /**
     * Pixel offset the accept/reject bar travels. showActions starts the bar 200 below its resting
     * spot and animates it to 0, while showReadOnly moves it 200 further down before hiding it.
     */
    private final int slideDistance = 200;
    private Snackbar snackBar;
    /**
     * Latest fix from the location tracker. It stays null until a fix arrives and is passed to the
     * presenter as it is, null included.
     */
    private Location lastLocation;

    /**
     * Sticky subscription, so EventBus also delivers the most recent StatusChangeEvent posted
     * before registration. The event's contents are ignored, and the presenter is always told GPS
     * is disabled.
     */
    @Subscribe(sticky = true) public void onEvent(StatusChangeEvent event) {
        presenter.onGpsDisabled();
    }

    /**
     * The lifecycle hooks and protected helpers reach the presenter through this method, so a
     * subclass can override it. Several callbacks read the field directly and would not see such
     * an override.
     */
    protected TrackingView getPresenter() {
        return presenter;
    }

    @Override public void onPause() {
        super.onPause();
        getPresenter().onPause();
    }

    @Override public void onResume() {
        super.onResume();
        getPresenter().onStopTracking();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the request code showCost uses to start the payment screen, so only a successful
        // payment result makes the presenter finish; a cancelled result or any other code is
        // ignored.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            getPresenter().onFinish();
        }
    }

    @Override public void showPartsSection() {
        if (acceptRejectBar != null) acceptRejectBar.showRejectButton();
    }

    @Override public void openMap() {
        showErrorMessage(R.string.details_payment_received_message);
    }

    /**
     * Returns itemPosition under ITEM_POSITION with result code 100, then closes the screen.
     */
    @Override public void showRefreshed() {
        Intent intent = new Intent();
        intent.putExtra(ITEM_POSITION, itemPosition);
        setResult(100, intent);
        finish();
    }

    protected void closeScreen() {
        finish();
    }

    /**
     * Runs dependency injection for this screen from the app component; the view wiring happens
     * separately in setupViews2.
     */
    @Override protected void setupViews() {
        DetailsInjector.DetailsInjectorFactory.fromAppComponent(getThorApp().getAppComponent()).injectDetailsScreen(this);
    }

    /**
     * Only request code 4322 is handled, and only the first permission's rationale flag is
     * consulted.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Denied with no rationale to show: the user has to be sent to the settings
        if (requestCode == 4322 && PermissionUtils.isDenied(grantResults)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            PermissionUtils.showPermissionDeniedDialog(this);
        }
    }

    @Override public void sendSms(Contact contact) {
        CallFragment.newSmsInstance(contact).show(getSupportFragmentManager(), "");
    }

    /**
     * Binds the header texts, then the priority badge, then the enabled state of the contact
     * buttons, and last the price text, which shows the last sync value.
     */
    @Override
    public void showLastSync(JobCardViewModel jobCardViewModel) {
        bindHeader(jobCardViewModel);
        bind3(jobCardViewModel);
        bindActionButtons(jobCardViewModel);

        priceTextView.setText(jobCardViewModel.getLastSyncValue());
    }

    /**
     * The adapter is built once, with jobId, workOrderId and initialTab. Later calls rebind tabs,
     * work and visibility on the same adapter, where jobId and workOrderId play no part. The
     * adapter is attached to the pager again on every call.
     */
    @Override
    public void showSections(List<WorkDetailsTab> workDetailsTabs, Long jobId, String workOrderId, WorkInfo workInfo, BillingVisibility visibility) {
        if (pagerAdapter == null) {
            createPagerAdapter(workDetailsTabs, jobId, workOrderId, workInfo, visibility);
        }
        else rebindPager(workDetailsTabs, workInfo, visibility);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void selectSection(WorkDetailsTab section) {
        // indexOfTab gives null when the section is not among the current tabs, and the page is
        // then left unchanged. pagerAdapter must already exist, so call this after showSections.
        Integer index = pagerAdapter.indexOfTab(section);
        if (index != null){
            viewPager.setCurrentItem(index);
        }
    }

    @Override public void callContact(Contact contact) {
        CallFragment.newCallInstance(contact).show(getSupportFragmentManager(), "");
    }

    @Override
    public void showSyncing() {
        getSyncSnackbar().show();
    }

    /**
     * Created lazily and cached, so showSyncing and hideSyncing act on the same indefinite
     * snackbar. It is anchored to viewPager, which must exist by the first call.
     */
    private Snackbar getSyncSnackbar() {
        if (snackBar == null) {
            snackBar = Snackbar.make(viewPager, R.string.details_sync_in_progress, Snackbar.LENGTH_INDEFINITE);
        }
        return snackBar;
    }

    @Override
    public boolean matches(String pattern) {
        // Exact, case-sensitive match of the work's primary key against the pattern. workInfo must
        // be set, and a null key throws.
        return workInfo.getWorkPk().equals(pattern);
    }

    @Override public void showCost(BigDecimal distance) {
        // Request code 102 is the one onActivityResult checks before telling the presenter to
        // finish.
        DetailsPaymentActivity_.builder(this).distance(distance).work(workInfo).startForResult(102);
    }

    @Override public void showErrorMessage(int id) {
        Snackbar.make(viewPager, id, Snackbar.LENGTH_SHORT).show();
    }

    @Override public void setCost(BigDecimal cost) {
        presenter.setDistance(cost);
    }

    @Override public void hideSyncing() {
        getSyncSnackbar().dismiss();
    }

    /**
     * Called from setupViews2 once the tabs and the page listener are in place.
     */
    protected void loadWorkDetails() {
        getPresenter().showTrip(this, workInfo, jobCode);
    }

    @Override public void addSignatures(ArrayList<PartItem> partViewModels, String jobCode) {
        presenter.showPhotos(partViewModels, jobCode);
    }

    /**
     * None of these protected hooks is called in this class. registerEvents checks permissions,
     * unregisterEvents starts the presenter's service, attachView stops it, and releasePresenter
     * signals a timeout.
     */
    protected void registerEvents() {
        getPresenter().checkPermissions(this);
    }

    /**
     * Billing visibility is always pushed to an existing adapter, but the pages are refreshed only
     * while the parts tab is the one showing.
     */
    @Override public void showSummary(BillingVisibility billingVisibility) {
        if (pagerAdapter != null) {
            pagerAdapter.updatePermissions(billingVisibility);
            if (isPartsTabSelected()) pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSignatures(String jobCode,ArrayList<PartItem> partViewModels, String totalPrice) {
        // The extras use the same keys that the billing screen's readExtras reads back; no result
        // is requested.
        DetailsBillingActivity_.intentBuilder(this)
                .workInfo(workInfo)
                .jobCode(jobCode)
                .totalPrice(totalPrice)
                .partViewModels(partViewModels).start();
    }

    protected void unregisterEvents() {
        getPresenter().startService(this);
    }

    protected void attachView() {
        getPresenter().stopService(this);
    }

    protected void releasePresenter() {
        getPresenter().onTimeout();
    }

    /**
     * Places the bar slideDistance below its resting spot, shows it and slides it up over 300 ms.
     * The pager's bottom padding is restored only when the slide ends.
     */
    @Override public void showActions() {

        if (acceptRejectBar != null) {
            acceptRejectBar.setTranslationY(slideDistance);
            acceptRejectBar.setVisibility(View.VISIBLE);
            acceptRejectBar.animate()
                    .translationY(0)
                    .setDuration(300)
                    .withEndAction(() -> restorePagerPadding())
                    .start();
        }
    }

    /**
     * Moves the bar down by slideDistance relative to its current offset over 300 ms, with no
     * reset first as in showActions. The bar is then hidden, the padding cleared and all tabs
     * refreshed.
     */
    @Override public void showReadOnly() {
        if (acceptRejectBar != null) {
            acceptRejectBar.animate()
                    .translationYBy(slideDistance)
                    .setDuration(300)
                    .withEndAction(() -> hideActionPanelAfterAnimation())
                    .start();
        }
    }

    @Override public WorkDetailsTab getCurrentSection() {
        int currentItem = viewPager.getCurrentItem();
        // Null before any adapter exists, so callers must handle that case.
        return pagerAdapter != null ? pagerAdapter.getTabAt(currentItem) : null;
    }

    /**
     * The tab layout is linked to the pager before the page listener is added, the presenter loads
     * the work after that, and the accept/reject listener is attached last. tabLayout, viewPager,
     * tabsContainer and acceptRejectBar must all be non-null here.
     */
    protected void setupViews2() {
        tabLayout.setupWithViewPager(viewPager);
        addPageListener();
        showTabs();
        loadWorkDetails();
        setupActionPanelListener();
    }

    @Override public void setLoading(boolean loading) {
        // Does nothing when the layout has no map progress bar.
        if (mapProgress != null) {
            if (loading) {
                mapProgress.show();
            } else {
                mapProgress.hide();
            }
        }
    }

    /**
     * The tracker is created once and reused, and each call connects it again. Both callbacks
     * write lastLocation, but a null last-known location is skipped so that an earlier fix
     * survives.
     */
    @Override public void hideActions() {
        if (locationTracker == null) {
            locationTracker = new WorkLocationTracker(this, new LocationCallback() {
                @Override public void onLocationChanged(Location location) {
                    lastLocation = location;
                }

                @Override public void onLastLocationReceived(Location location) {
                    if (location != null) lastLocation = location;
                }
            });
        }

        locationTracker.connect();
    }

    @Override protected void onStop() {
        super.onStop();
        // Only disconnects; hideActions reconnects the same tracker later.
        if (locationTracker != null) locationTracker.disconnect();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The presenter is notified after super.onDestroy, and then the tracker, if one exists, is
        // released.
        getPresenter().onStartTracking();
        if (locationTracker != null) locationTracker.release();
    }

    @Override
    public void hideLoading() {
        // The dialog's two listeners either send lastLocation, possibly null, to the presenter or
        // tell the presenter to resume tracking.
        UiUtils.createConfirmDialog(this, this::onLocationConfirmed, this::onLocationDismissed).create().show();
    }

    protected void hideActionPanelAfterAnimation() {
        // End action of showReadOnly's slide. GONE removes the bar from layout, the bottom padding
        // drops to 0 and every tab is refreshed, so pagerAdapter must exist.
        acceptRejectBar.setVisibility(View.GONE);
        viewPager.setPadding(0, 0, 0, 0);
        pagerAdapter.refreshAllTabs();
    }

    protected void createPagerAdapter(
            List<WorkDetailsTab> tabs, Long jobId,
            String workOrderId, WorkInfo workInfo, BillingVisibility visibility) {
        // The adapter constructor takes workInfo before workOrderId, the reverse of this method's
        // parameter order, and it also receives initialTab.
        pagerAdapter = new WorkDetailsPagerAdapter(this, jobId, workInfo, workOrderId, tabs, initialTab, visibility);
    }

    protected void showTabs() {
        tabsContainer.setVisibility(View.VISIBLE);
    }

    private void bindHeader(JobCardViewModel jobCardViewModel) {
        // The title view shows the address, the date view the client name and the address view the
        // job type. Unscheduled work gets a fixed label instead of the start and end time.
        titleTextView.setText(jobCardViewModel.getAddress());

        if (jobCardViewModel.isUnscheduled()) {
            scheduleTextView.setText(R.string.details_header_unscheduled_work);
        } else {
            scheduleTextView.setText(jobCardViewModel.getStartEndTime());
        }

        dateTextView.setText(jobCardViewModel.getClientName());
        addressTextView.setText(jobCardViewModel.getJobType());
    }

    private void bind3(JobCardViewModel viewModel) {
        // The badge appears only when the job has a priority, and its colour is set on the text
        // view's background, which must be a GradientDrawable or the cast fails. Without a
        // priority, GONE removes the badge from layout.
        JobPriority jobPriority = viewModel.getJobPriority();
        if (jobPriority.hasPriority()) {
            statusTextView.setText(getString(jobPriority.getLabelRes()));
            statusTextView.setVisibility(View.VISIBLE);
            GradientDrawable background = (GradientDrawable) statusTextView.getBackground();
            background.setColor(ContextCompat.getColor(getApplicationContext(), jobPriority.getColorRes()));
        } else {
            statusTextView.setVisibility(View.GONE);
        }
    }

    private void bindActionButtons(JobCardViewModel jobCardViewModel) {
        // Call and message depend on hasContactNumber, and navigate depends on hasEmail. Disabled
        // buttons get zero elevation; with a number but no email, for example, call and message
        // use the dimension's elevation and navigate sits flat at 0.
        boolean hasPhoneNumber = jobCardViewModel.hasContactNumber();
        boolean hasAddress = jobCardViewModel.hasEmail();

        callButton.setEnabled(hasPhoneNumber);
        messageButton.setEnabled(hasPhoneNumber);
        navigateButton.setEnabled(hasAddress);

        float elevation = getResources().getDimensionPixelSize(R.dimen.details_call_to_action_elevation);
        callButton.setElevation(hasPhoneNumber ? elevation : 0);
        messageButton.setElevation(hasPhoneNumber ? elevation : 0);
        navigateButton.setElevation(hasAddress ? elevation : 0);
    }

    private void addPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                // Each selected page's tab is passed to the presenter's showRoute; scrolling
                // events are ignored.
                DetailsActivity.this.getPresenter().showRoute(pagerAdapter.getTabAt(position));
            }
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //NOOP
            }
            @Override public void onPageScrollStateChanged(int state) {
                //NOOP
            }
        });
    }

    private boolean isPartsTabSelected() {
        return viewPager.getCurrentItem() == pagerAdapter.indexOfTab(WorkDetailsTab.PARTS);
    }

    private void onLocationConfirmed(DialogInterface dialog, int which) {
        // Sends the latest fix to the presenter, or null if none has arrived yet.
        presenter.onLocationChanged(lastLocation);
    }

    private void onLocationDismissed(DialogInterface dialog, int which) {
        presenter.onResumeTracking();
    }

    private void setupActionPanelListener() {
        // Accept hands lastLocation, possibly null, to onLocationFixed, and reject asks the
        // presenter to retry.
        acceptRejectBar.setOnAcceptRejectClick(new AcceptRejectBar.AcceptRejectListener() {
            @Override public void onAccept() {
                DetailsActivity.this.presenter.onLocationFixed(lastLocation);
            }

            @Override public void onReject() {
                DetailsActivity.this.presenter.onRetryLocation();
            }
        });
    }

    private void restorePagerPadding() {
        // Runs after showActions' slide ends; hideActionPanelAfterAnimation sets this padding back
        // to 0.
        viewPager.setPadding(0, 0, 0,
                getResources().getDimensionPixelSize(R.dimen.details_view_pager_padding_bottom));
    }

    protected void rebindPager(List<WorkDetailsTab> workDetailsTabs, WorkInfo workInfo,
                               BillingVisibility visibility) {
        // Passes the pager's current page index along with the new work, tabs and visibility.
        pagerAdapter.bindWork(workInfo, workDetailsTabs, visibility, viewPager.getCurrentItem());
    }
}
