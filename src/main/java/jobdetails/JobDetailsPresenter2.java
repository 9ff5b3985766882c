/*
 * Drives the job details screen. showTrip binds the view, work item and key, reads the stored job
 * details record, and for active or completed work also subscribes to record updates. Every
 * record, whether read once or pushed later, goes through applyRecord, which ignores unchanged or
 * null records. Otherwise it redraws last-sync info, sections, permissions and action buttons
 * while keeping the selected tab. The remaining overrides turn user and tracking events into
 * repository calls on the same work item and into view updates. showTrip must run before any other
 * callback, since they all dereference view and workItem.
 */
package jobdetails;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import app.billing.BillingVisibility;
import app.billing.PermissionChecker;
import app.callback2.ResultCallback;
import app.contracts.JobDetailsDataSource;
import app.details.WorkDetailsPagerAdapter.WorkDetailsTab;
import app.error.ErrorCategory;
import app.jobsync.SyncManager;
import app.ui.callbacks.TrackingView;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.work.repository.Repository;
import app.jobstatus.PartItem;
import jobcard.viewmodel.JobCardViewModel;
import jobdetails.view.JobDetailsView;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.Contact;
import com.briratro.work.data.model.UserInfo;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.record.JobDetailsRecord;

import wc.a_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter responsible for job details screen.
 */
public class JobDetailsPresenter2 implements TrackingView {

    /**
     * Shared by loadDetails and refreshDetails; either outcome only clears the loading indicator,
     * and the error text and category are not shown.
     */
    final ResultCallback<Void> operationCallback = new ResultCallback<Void>() {

        @Override
        public void onFailure(final String error, final ErrorCategory errorCategory) {
            view.setLoading(false);
        }

        @Override
        public void onSuccess(final String key, final Void model) {
            view.setLoading(false);
        }
    };

    private final JobDetailsDataSource repository;

    private a_2<Repository> sessionProvider;

    JobDetailsView view;

    /**
     * View, workItem and jobKey are all assigned in showTrip; the accepted flag on workItem is
     * rewritten by applyRecord and by the location callbacks.
     */
    WorkInfo workItem;

    /**
     * Last record applied to the view; null until the first non-null record arrives, and read by
     * the contact actions through hasContact.
     */
    JobDetailsRecord jobRecord;

    String jobKey;

    /**
     * Ctor.
     * @param spr session provider
     * @param repo job details model
     */
    public JobDetailsPresenter2(final a_2<Repository> spr,
            final JobDetailsDataSource repo) {

        sessionProvider = spr;
        repository = repo;
    }

    /**
     * @return the userInfo
     */
    private UserInfo getUser() {
        UserInfo userInfo = null;
        // get() is called twice, once for the null check and once to read the user info; a null
        // provider result makes getUser return null.
        if (sessionProvider.get() != null) {
            userInfo = sessionProvider.get().getUserInfo();
        }
        return userInfo;
    }

    @Override
    public void onLocationChanged(final Location location) {
        // The accepted flag is cleared before recordArrival receives workItem, whereas
        // onLocationFixed records the departure first and sets the flag afterwards.
        workItem.setAccepted(false);
        repository.recordArrival(workItem, location);
        view.showReadOnly();
        view.showRefreshed();
    }

    @Override
    public void onLocationFixed(final Location location) {
        repository.recordDeparture(workItem, location);
        workItem.setAccepted(true);
        view.showReadOnly();
    }

    @Override
    public void setDistance(final BigDecimal cost) {
        repository.cancelJob(workItem);
        view.showCost(cost);
    }

    /**
     * Accepted work gets the read-only view; otherwise the actions are hidden then shown again,
     * and the parts section is added only when hasFullAccess holds.
     */
    private void updateView() {
        if (workItem.isAccepted()) {
            view.showReadOnly();
        } else {
            view.hideActions();
            view.showActions();

            if (hasFullAccess()) {
                view.showPartsSection();
            }
        }
    }

    private boolean isActive() {
        return workItem.getWorkTypeStatus() == Work.WorkState.ACTIVE;
    }

    private boolean isCompleted() {
        return workItem.getWorkTypeStatus() == Work.WorkState.COMPLETED;
    }

    /**
     * A null count is treated as unknown, not zero, so a missing count never disables a section by
     * itself.
     */
    private boolean isZeroCount(final Integer count) {
        return count != null && count == 0;
    }

    /**
     * Each of these permission checks is false for a null user, so without user info only the
     * field counts decide.
     */
    private boolean isClientInfoEmpty(final UserInfo userInfo) {
        return userInfo != null && CommonUtils.isFalse(userInfo.getCanViewClientCustomFields());
    }

    private boolean isJobInfoEmpty(final UserInfo userInfo) {
        return userInfo != null && CommonUtils.isFalse(userInfo.getCanViewJobCustomFields());
    }

    private boolean isNotDownloaded() {
        return !repository.hasDetails(workItem);
    }

    private boolean isPartsInfoEmpty(final UserInfo userInfo) {
        return userInfo != null && CommonUtils.isFalse(userInfo.getCanAddJobItem());
    }

    private boolean isSiteInfoEmpty(final UserInfo userInfo) {
        return userInfo != null && CommonUtils.isFalse(userInfo.getCanViewClientSiteCustomFields());
    }

    private void loadRecord() {
        // Synchronous read; a null result is harmless because isRecordChanged rejects it.
        final JobDetailsRecord record = repository.getJobDetails(workItem);
        applyRecord(record);
    }

    private void observeRecords() {
        // applyRecord is registered as the listener, so pushed records go through the same change
        // check as the first read.
        repository.loadJobDetails(workItem, this::applyRecord);
    }

    private void observeIfActive() {
        if (isActive() || isCompleted()) {
            observeRecords();
        }
    }

    private void showJobDetails(final JobDetailsRecord record, final boolean isEditable) {
        final BillingVisibility visibility = createDetailsFor(record, isEditable);
        // applyRecord has already set jobRecord to record, so both refer to the same record here.
        view.showSections(
                getMissingSections(jobRecord), jobRecord.getClientId(), jobKey, workItem, visibility);
    }

    private void applyRecord(final JobDetailsRecord record) {
        if (isRecordChanged(record)) {
            // Editability is computed once, before jobRecord is replaced, and reused for the
            // permissions and for the accepted flag.
            final boolean isEditable = repository.isRecordEditable(record);
            jobRecord = record;
            showLastSync(record);
            // The current tab is read before showSections rebuilds the sections and reselected
            // afterwards, so an update keeps the user on the same tab.
            final WorkDetailsTab tab = view.getCurrentSection();
            showJobDetails(record, isEditable);
            selectSection(tab);
            updateJobFlag(isEditable);
            updateView();
        }
    }

    private void showLastSync(final JobDetailsRecord record) {
        final JobCardViewModel model = new JobCardViewModel(record, record.lastSync);
        view.showLastSync(model);
    }

    private void selectSection(final WorkDetailsTab tab) {
        if (tab != null) {
            view.selectSection(tab);
        }
    }

    void onSyncStatusChanged(final SyncManager.SyncState state) {
        if (state == SyncManager.SyncState.SYNCING) {
            view.showSyncing();
        } else {
            view.hideSyncing();
        }
    }

    /**
     * Example: a null record gives false in both branches; with jobRecord null, any non-null
     * record counts as a change; otherwise equals decides.
     */
    private boolean isRecordChanged(final JobDetailsRecord record) {
        return (jobRecord == null && record != null)
                || (record != null && !record.equals(jobRecord));
    }

    private void updateJobFlag(final boolean isEditable) {
        workItem.setAccepted(isEditable);
    }

    private boolean canSendEmail(final Contact contact) {
        // hasContact is checked again here, so this is false whenever jobRecord has no contact.
        return hasContact() && StringUtils.isNotEmpty(contact.getEmail());
    }

    private void sendEmail(final Context context, final Contact contact) {
        final Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("mailto:" + contact.getEmail()));
        sendIntent.putExtra(Intent.EXTRA_EMAIL, contact.getEmail());
        // resolveActivity returns null when no app handles mailto, and the intent is then dropped
        // instead of starting an activity that cannot be found.
        if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(sendIntent);
        }
    }

    /**
     * Builds the list of tabs to disable. Example: with 0 client custom fields, CLIENT_CUSTOM_INFO
     * is added whatever the permission; with a null count, it is added only when the user lacks
     * the permission.
     */
    private List<WorkDetailsTab> getMissingSections(final JobDetailsRecord record) {
        final List<WorkDetailsTab> tabs = new ArrayList<>();

        final UserInfo userInfo = getUser();
        if (repository.getFiles(record.getPk()).isEmpty()) {
            tabs.add(WorkDetailsTab.DOCUMENTS);
        }

        if (repository.getEquipment(record.getPk()).isEmpty()) {
            tabs.add(WorkDetailsTab.EQUIPMENT);
        }

        if (isZeroCount(record.getNumberOfClientCustomFields()) || isClientInfoEmpty(userInfo)) {
            tabs.add(WorkDetailsTab.CLIENT_CUSTOM_INFO);
        }

        if (isZeroCount(record.getNumberOfJobCustomFields()) || isJobInfoEmpty(userInfo)) {
            tabs.add(WorkDetailsTab.JOB_CUSTOM_INFO);
        }

        if (isZeroCount(record.getNumberOfSiteCustomFields()) || isSiteInfoEmpty(userInfo)) {
            tabs.add(WorkDetailsTab.SITE_CUSTOM_INFO);
        }

        if (isPartsInfoEmpty(userInfo)) {
            tabs.add(WorkDetailsTab.PARTS);
        }

        // Unlike the other counts, a null count here disables the tab; past work disables it
        // whatever the count.
        if (workItem.getWorkTypeStatus() == Work.WorkState.PAST
                || (record.getNumberOfTeldeRio() == null || 0 == record.getNumberOfTeldeRio())) {
            tabs.add(WorkDetailsTab.PAST_WORK);
        }

        return tabs;
    }

    private boolean hasContact() {
        return jobRecord != null && jobRecord.getContact() != null;
    }

    private boolean hasFullAccess() {
        final UserInfo user = getUser();
        return user != null && user.getCanRejectJob();
    }

    private BillingVisibility createDetails(final JobDetailsRecord jobDetailsRecord) {
        return PermissionChecker.buildPermissions(workItem, getUser(),
                repository.isRecordEditable(jobDetailsRecord), repository.isRecordDeletable(jobDetailsRecord));
    }

    private BillingVisibility createDetailsFor(final JobDetailsRecord record, final boolean isEditable) {
        return PermissionChecker.buildPermissions(workItem, getUser(), isEditable,
                repository.isRecordDeletable(record));
    }

    /**
     * loadDetails and refreshDetails differ only in the flag passed to setJobFlag.
     */
    private void loadDetails() {
        repository.setJobFlag(workItem, false, operationCallback);
    }

    private void loadIfActive() {
        if (isActive()) {
            loadDetails();
        }
    }

    private void refreshDetails() {
        repository.setJobFlag(workItem, true, operationCallback);
    }

    @Override
    public void onStartTracking() {
        repository.clearAll();
    }

    @Override
    public void onStopTracking() {
        repository.fetchJobStatus(workItem, this::onSyncStatusChanged);
    }

    @Override
    public void onPause() {
        repository.clearCache();
    }

    @Override
    public void stopService(final Context context) {
        stopListening();
        if (hasContact()) {
            view.sendSms(jobRecord.getContact());
        }
    }

    @Override
    public void showPhotos(final ArrayList<PartItem> parts, final String comments) {
        view.showSignatures(jobRecord.getCode(), parts, comments);
        repository.startJob(workItem);
    }

    @Override
    public void onResumeTracking() {
        repository.refreshJob(workItem);
    }

    @Override
    public void startService(final Context context) {
        // The job is paused before the email attempt, and the pause happens even when there is no
        // contact.
        stopSync();
        if (hasContact()) {
            final Contact contact = jobRecord.getContact();
            if (canSendEmail(contact)) {
                sendEmail(context, contact);
            }
        }
    }

    @Override
    public void checkPermissions(final Context context) {
        stopTracking();
        if (hasContact()) {
            view.callContact(jobRecord.getContact());
        }
    }

    @Override
    public void showTrip(final JobDetailsView v, final WorkInfo info, final String code) {
        view = v;
        workItem = info;
        jobKey = code;
        loadRecord();
        observeIfActive();
        loadIfActive();
    }

    @Override
    public void onTimeout() {
        // Offline shows an error. Online with no stored details shows the loader, refreshes and
        // accepts the job. Online with stored details does nothing. The loader is cleared by
        // operationCallback.
        if (!repository.isOnline()) {
            view.showErrorMessage(R.string.com_cannot_connect);
        } else if (isNotDownloaded()) {
            view.setLoading(true);
            refreshDetails();
            stopUpdates();
        }
    }

    @Override
    public void onRetryLocation() {
        view.hideLoading();
    }

    @Override
    public void showRoute(final WorkDetailsTab tab) {
        // A null tab throws when its analytics event is read.
        repository.updateStatus(workItem, tab.getAnalyticsEvent());
    }

    @Override
    public void onGpsDisabled() {
        // Unlike applyRecord, both editability and deletability are queried from the repository
        // here, for jobRecord.
        view.showSummary(createDetails(jobRecord));
    }

    @Override
    public void onFinish() {
        view.openMap();
    }

    /**
     * These protected hooks each forward to a single repository call on workItem, so a subclass
     * can replace that call.
     */
    protected void stopUpdates() {
        repository.acceptJob(workItem);
    }

    protected void stopListening() {
        repository.completeJob(workItem);
    }

    protected void stopSync() {
        repository.pauseJob(workItem);
    }

    protected void stopTracking() {
        repository.removeJob(workItem);
    }

}
