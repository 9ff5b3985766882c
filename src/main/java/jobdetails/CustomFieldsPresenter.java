/*
 * Shows custom fields for a job, client, site or equipment, merging stored field records with
 * local update records through UpdatesMerger and marking the result locked when needed.
 * showFailure must set the view first. openDetails stores the job, stops if the repository has no
 * details record, renders any data it has, and then calls subscribe, which registers handlers for
 * field changes, update changes and sync state. Each field or update handler replaces one list,
 * reads the other again, and renders. Equipment fields are shown once, with no subscriptions.
 */
package jobdetails;

import a0.d_2;

import android.util.Log;

import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.WorkOwnerType;
import com.briratro.work.data.record.details.CustomFieldRecord;
import com.briratro.work.data.record.updates.CustomFieldsUpdatesRecord;

import app.data.merge.UpdatesMerger;
import app.work.repository.JobDetailsRepository;
import app.data.updates.CustomFieldsUpdatesDao;
import app.util2.CommonUtils;
import app.util2.Logger2;
import app.jobsync.SyncManager;
import oe.i_2;
import app.ui.callbacks.JobActionListener;
import app.details.customfields.CustomFieldsView;

import java.util.ArrayList;
import java.util.List;

public class CustomFieldsPresenter implements JobActionListener {

    private static final String TAG = "e";

    private CustomFieldsView view;
    /**
     * Both lists start empty, so refreshView can run before any load without a null list.
     */
    private List<CustomFieldRecord> customFieldRecords = new ArrayList<>();
    private List<CustomFieldsUpdatesRecord> updateRecords = new ArrayList<>();
    i_2 subscription;
    private JobDetailsRepository customFieldRepository;
    /**
     * get() is called on every use, whereas the repository is resolved once in the constructor.
     */
    private wc.a_2<CustomFieldsUpdatesDao> detailsProvider;

    /**
     * Set only by onLockEvent: true while syncing and false for any other sync state.
     */
    private boolean editLocked = false;

    private SyncManager eventBus;
    private Work.WorkState jobStatus;
    private WorkInfo jobDetails;

    fe.i_2 scheduler = he.a_2.b();

    public CustomFieldsPresenter(wc.a_2<JobDetailsRepository> customFieldProvider,
                                 wc.a_2<CustomFieldsUpdatesDao> jobDetailsProvider,
                                 SyncManager boxBusProvider) {
        this.customFieldRepository = customFieldProvider.get();
        this.detailsProvider = jobDetailsProvider;
        this.eventBus = boxBusProvider;
    }

    /**
     * The empty view depends only on customFieldRecords, not on the merged list, so fields that
     * exist only as updates still leave it visible.
     */
    private void refreshView() {
        List<CustomFieldRecord> fieldRecordList = UpdatesMerger.merge(customFieldRecords, updateRecords);
        view.showCustomFields(fieldRecordList, true, isLocked());
        view.setEmptyViewVisible(customFieldRecords.isEmpty());
    }

    /**
     * The update list is read again here, so the render merges fresh fields with current updates
     * instead of updates from an older emission.
     */
    private void onCustomFieldsLoaded(WorkOwnerType ownerType, String workPk, List<CustomFieldRecord> result) {
        customFieldRecords = result;
        updateRecords = detailsProvider.get().getAllForJob(ownerType.toString(), workPk);
        refreshView();
    }

    private void onUpdatesLoaded(WorkOwnerType ownerType, String workPk, List<CustomFieldsUpdatesRecord> result) {
        updateRecords = result;
        customFieldRecords = customFieldRepository.getCustomFields(ownerType, workPk);
        refreshView();
    }

    private void onLockEvent(SyncManager.SyncState event) {
        // Logs every sync state change at debug level before the lock flag is updated.
        Log.d("MYLOG","lockEdit() called with: " + "event = [" + event + "]");

        if(event == SyncManager.SyncState.SYNCING) {
            editLocked = true;
        } else {
            editLocked = false;
        }

        refreshView();
    }


    @Override
    public void onRetry() {
        // Calls b() on the holder and drops it; a later openDetails creates a new one.
        if (subscription != null) {
            subscription.b();
            subscription = null;
        }
    }

    @Override
    public void openDetails(WorkInfo details, final Long equipmentId, WorkOwnerType ownerType) {
        this.jobDetails = details;
        this.jobStatus = details.getWorkTypeStatus();

        // If there is no details record, nothing is rendered and no stream is observed.
        if(customFieldRepository.getJobDetails(details.getWorkPk()) == null) {
            return;
        }

        if (ownerType == WorkOwnerType.Job || ownerType == WorkOwnerType.Client || ownerType == WorkOwnerType.Site) {
            customFieldRecords = customFieldRepository.getCustomFields(ownerType, details.getWorkPk());
            updateRecords = detailsProvider.get().getAllForJob(ownerType.toString(), details.getWorkPk());
            // The initial render happens only when at least one list has entries; nullToEmptyList
            // protects hasData from nulls, but refreshView is given the raw lists.
            if (hasData(CommonUtils.nullToEmptyList(customFieldRecords), CommonUtils.nullToEmptyList(updateRecords))) {
                refreshView();
            }
            subscribe(details.getWorkPk(), equipmentId, ownerType);
        } else if (ownerType == WorkOwnerType.Equipment) {
            // Equipment fields are not merged with updates, are passed false for the second
            // argument, and always hide the empty view.
            List<CustomFieldRecord> list = customFieldRepository.getEquipmentCustomFields(details.getWorkPk(), equipmentId);
            view.showCustomFields(list, false, isLocked());
            view.setEmptyViewVisible(false);
        }
    }

    public void subscribe(final String workPk, final Long equipmentId, final WorkOwnerType ownerType) {
        // Calls b() on any previous holder before replacing it, so repeated openDetails calls do
        // not stack handlers. For Equipment an empty holder is stored and the method returns.
        if (subscription != null) {
            subscription.b();
        }
        subscription = new i_2();
        if (ownerType == WorkOwnerType.Equipment) {
            return;
        } //not subscribe to equipment

        // The observed query is built from ownerType and workPk, matching the keys used by the
        // one-off reads in openDetails.
        subscription.a(customFieldRepository.observeCustomFields(new d_2<>(ownerType, workPk))
                .y(result -> onCustomFieldsLoaded(ownerType, workPk, result)));

        // logListSize is attached to the update stream ahead of the handler.
        subscription.a(detailsProvider.get().observeAllForJob(new d_2<>(ownerType.toString(), workPk))
                .i(list -> logListSize(list))
                .y(result -> onUpdatesLoaded(ownerType, workPk, result)));

        // Only the sync stream is given the scheduler; the two data streams are not.
        subscription.a(eventBus.observeSync(workPk)
                .s(scheduler)
                .y(result -> onLockEvent(result)));
    }

    private boolean hasData(List<CustomFieldRecord> customFields, List<CustomFieldsUpdatesRecord> customFieldsUpdates) {
        return !customFields.isEmpty() || !customFieldsUpdates.isEmpty();
    }

    private boolean isJobNotComplete() {
        return !jobDetails.isAccepted();
    }

    private boolean isLocked() {
        // Locked if any condition holds; for example, an accepted job that is not past becomes
        // locked while the state is SYNCING and unlocked for any other state.
        return editLocked || jobStatus == Work.WorkState.PAST || isJobNotComplete();
    }

    private static void logListSize(List<CustomFieldsUpdatesRecord> result) {
        Logger2.warn(TAG, "List update size " + result.size());
    }

    @Override
    public void showFailure(CustomFieldsView view) {
        this.view = view;
    }
}
