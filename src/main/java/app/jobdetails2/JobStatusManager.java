/*
 * Works out, tracks and changes job statuses. getStatus builds a StatusHolder from the stored copy
 * of a work record and that job's status updates, and isCompletable, isEditable and getStatusLabel
 * build on it. loadNearbyWorks stores the current work and callback, loads events and updates,
 * subscribes to both stores, and republishes a combined Job list whenever either store emits.
 * moveWork records a new status event for that work; once the id arrives, it queues a
 * StatusUpdateJob and saves a StatusChangeEvent. moveWork, assignWork and publishing all rely on
 * loadNearbyWorks having run first.
 */
package app.jobdetails2;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.Status;
import com.briratro.work.data.model.StatusChangeEvent;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.StatusEvent;
import com.briratro.work.data.record.WorkRecord;
import com.briratro.work.data.record.details.StatusEventRecord;
import com.briratro.work.data.record.updates.JobDetailsStatusUpdatesRecord;
import com.google.android.gms.maps.model.LatLng;

import app.analytics.EventListener;
import app.callback2.ResultCallback;
import app.contracts.WorkFilterContract;
import app.jobs.StatusUpdateJob;
import app.jobstatus.Job;
import app.jobstatus.Job.JobStatus;
import app.work.repository.JobDetailsRepository;
import repository.StatusRepository;
import repository.WorkRecordRepository;
import app.sync.UpdateStatusInfo;
import sync.Context2;
import app.data.updates.JobDetailsStatusUpdatesDao;
import app.util2.AnalyticsEventBuilder;

import fe.i_2;

import s0.g_2;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  Manager that deals with retrieving the status for a specific {@link WorkRecord}.
 *
 *  Given a record, it can determine what's its correspondig {@link StatusEvent}. If an status event cannot be found
 *  then it applies the status value of the record.
 */
public class JobStatusManager implements WorkFilterContract {

    private final WorkRecordRepository workRecords;
    private final JobDetailsRepository eventStore;
    private final JobDetailsStatusUpdatesDao jobDetailsStore;
    private final StatusRepository statusCatalog;
    private final Context2 eventTracker;
    private final EventListener analytics;
    private final ae.c_2 recordSaver;

    /**
     * The latest snapshot from each store. An emission from one store republishes alongside the
     * last value held from the other.
     */
    private List<StatusEventRecord> statusEvents;
    private List<JobDetailsStatusUpdatesRecord> statusUpdates;
    /**
     * Collects the subscriptions made by the subscribe methods and by moveWork, so clearFilters
     * can end them together.
     */
    private final oe.i_2 subscriptions;
    private ResultCallback<List<Job>> updatesCallback;
    private i_2 scheduler = he.a_2.b();

    /**
     * Set by loadNearbyWorks and read by moveWork, assignWork, saveStatusRecord and
     * trackStatusPath, so it must be set before any of these run.
     */
    WorkInfo workInfo;

    /**
     * Creates a new {@link JobStatusManager}
     *
     * @param workRecords Work record dao
     * @param eventStore Status events dao
     * @param jobDetailsStore Status updates dao
     * @param statusCatalog Status catalog dao
     */
    public JobStatusManager(WorkRecordRepository workRecords, JobDetailsRepository eventStore,
                            JobDetailsStatusUpdatesDao jobDetailsStore, StatusRepository statusCatalog,
                            Context2 eventTracker, EventListener analytics,
                            ae.c_2 recordSaver) {
        this.workRecords = workRecords;
        this.eventStore = eventStore;
        this.jobDetailsStore = jobDetailsStore;
        this.statusCatalog = statusCatalog;
        this.eventTracker = eventTracker;
        this.analytics = analytics;
        this.recordSaver = recordSaver;
        subscriptions = new oe.i_2();
    }

    private void subscribeStatusEvents(String jobPk) {
        // Each emission of this job's status event records replaces statusEvents and triggers a
        // republish.
        subscriptions.a(eventStore.observeRecords(jobPk, StatusEventRecord.class)
                .s(scheduler)
                .y(this::onStatusEventsLoaded));
    }

    private void subscribeStatusUpdates(String jobPk) {
        subscriptions.a(jobDetailsStore.observeAllForJob(jobPk)
                .s(scheduler)
                .y(this::onStatusUpdatesLoaded));
    }

    private void onStatusEventsLoaded(List<StatusEventRecord> records) {
        this.statusEvents = records;
        publishStatuses();
    }

    private void onStatusUpdatesLoaded(List<JobDetailsStatusUpdatesRecord> records) {
        this.statusUpdates = records;
        publishStatuses();
    }

    /**
     * Publishes the statuses obtained from the events and updates passed.
     */
    private void publishStatuses() {
        // Combines both lists with the current status catalog. updatesCallback must already be
        // set, as loadNearbyWorks does.
        List<Job> result = Job.fromRecords(statusEvents, statusUpdates, statusCatalog.getStatuses());
        updatesCallback.onSuccess("", result);
    }

    /**
     * Gets the {@link StatusHolder} corresponding to the passed {@link WorkRecord}, preferring the stored
     * copy of the record. A paused record yields {@link JobStatus#JobPaused}; otherwise the record's current
     * status is applied and then replaced by its latest status updates, if there are any.
     *
     * @param workRecord Work record
     * @return Holder that wraps the status and the status event of the record
     */
    @Override
    public StatusHolder getStatus(WorkRecord workRecord) {
        // When a stored copy exists it replaces the argument. Otherwise the argument is used as
        // is.
        final WorkRecord record = workRecords.getByPk(workRecord.getPk());
        if (record != null) {
            workRecord = record;
        }
        StatusHolder result = new StatusHolder();

        // Paused records skip both steps, so the event stays null and getStatusLabel returns null
        // for them.
        if (workRecord.isPaused()) {
            StatusHolder.setStatusOf(result, JobStatus.JobPaused);

        } else {
            // Order matters. The record status sets the event and status first, then status
            // updates may overwrite them. With no updates, the record's own status stands.
            applyRecordStatus(workRecord, result);
            applyStatusUpdates(workRecord, result);
        }
        return result;
    }

    @Override
    public boolean isCompletable(WorkRecord workRecord) {
        StatusHolder status = getStatus(workRecord);
        // Only JobFinished and JobCompleted count as completable.
        return status != null && (StatusHolder.statusOf(status) == JobStatus.JobFinished
                || StatusHolder.statusOf(status) == JobStatus.JobCompleted);
    }

    @Override
    public boolean isEditable(WorkRecord workRecord) {
        // Any status other than JobDispatched counts as editable, including a null status.
        return StatusHolder.statusOf(getStatus(workRecord)) != JobStatus.JobDispatched;
    }

    @Override
    public String getStatusLabel(StatusHolder holder) {
        // The label comes from the event's statusValue, not from the holder's status. A null
        // holder, a null event or an unknown code all give null.
        Integer statusCode = holder == null ? null : getStatusCode(holder);
        Status status = statusCode == null ? null : statusCatalog.getStatus(statusCode);
        return status != null ? status.getName() : null;
    }

    @Override
    public void loadNearbyWorks(WorkInfo work, ResultCallback<List<Job>> updatesCallback) {
        this.workInfo = work;
        this.updatesCallback = updatesCallback;
        String jobPk = work.getWorkPk();
        // Loaded synchronously so the publish at the end has data before either observable emits.
        // The subscriptions may then publish again.
        statusEvents = eventStore.getStatusEvents(jobPk);
        statusUpdates = jobDetailsStore.getAllForJob(jobPk);
        subscribeStatusEvents(jobPk);
        subscribeStatusUpdates(jobPk);
        publishStatuses();
    }

    @Override
    public void assignWork(WorkInfo work, JobStatus value, Integer customId, Job status) {
        // Filled only for JobCustom, with the custom status name.
        HashMap<Integer, String> params = new HashMap<>();

        int eventId = getStatusLabelId(value, customId, params, status);

        // Zero means no analytics event is mapped to this status.
        if (eventId != 0) {
            trackStatusPath(params, eventId);
        }
    }

    private int getStatusLabelId(JobStatus value, Integer customId,
                                 HashMap<Integer, String> params, Job status) {
        int result;
        // Case order matters. JobResumed has no break and falls into default, so it returns 0
        // after its recursive call. JobCustom comes after default and has its own break.
        switch (value) {
            case TravelStarted:
            case TravelResumed:
                result = R.string.analytics_update_status_travel_started_event;
                break;
            case TravelPaused:
                result = R.string.analytics_update_status_travel_paused_event;
                break;
            case TravelArrived:
                result = R.string.analytics_update_status_travel_arrived_event;
                break;
            case JobStarted:
                result = R.string.analytics_update_status_started_event;
                break;
            case JobPaused:
                result = R.string.analytics_update_status_paused_event;
                break;
            case JobInProgress:
                result = R.string.analytics_update_status_progress_event;
                break;
            case JobCancelled:
                result = R.string.analytics_update_status_cancelled_event;
                break;
            case JobFinished:
                result = R.string.analytics_update_status_finished_event;
                break;
            case JobResumed:
                // Tracks the status of the resumed event itself; nothing is tracked for JobResumed
                assignWork(workInfo, Job.toStatus(status.statusEvent), status.statusEvent.statusValue, status);
            default:
                result = 0;
                break;
            case JobCustom:
                result = R.string.analytics_update_status_custom_event;
                // customId must be an id the catalog knows, because its name is read straight from
                // the result.
                String statusName = statusCatalog.getStatus(customId).getName();
                params.put(R.string.analytics_custom_status_name_tag, statusName);
                break;
        }
        return result;
    }

    @Override
    public void moveWork(JobStatus jobStatus, Integer customId, Date timestamp, LatLng coordinates,
                         Job status) {
        // Missing coordinates are recorded as latitude 0 and longitude 0.
        double latitude = 0;
        double longitude = 0;

        if (coordinates != null) {
            latitude = coordinates.latitude;
            longitude = coordinates.longitude;
        }

        int status2 = jobStatus.statusValue;

        // Custom statuses record the caller's id instead of the enum value. Example: JobCustom
        // with customId 42 records value 42.
        if(jobStatus == JobStatus.JobCustom){
            status2 = customId;
        }

        final int status3 = status2;
        // Recording is asynchronous. Tracking and saving run only when the store emits the new
        // event id.
        subscriptions.a(jobDetailsStore.recordStatusEvent(workInfo.getWorkPk(), jobStatus.statusType, status3
                , latitude, longitude, timestamp)
                .y(id -> onStatusRecorded(jobStatus, status3, id)));
    }

    /**
     * Mutable pair of the derived status and the event it came from. The static accessors are for
     * use within the package, and the getters are public.
     */
    public static class StatusHolder {
        private JobStatus status;
        private StatusEvent event;

        public StatusHolder() {
            status = null;
            event = null;
        }

        static StatusEvent eventOf(StatusHolder r) {
            return r.event;
        }

        static JobStatus statusOf(StatusHolder r) {
            return r.status;
        }

        static void setEventOf(StatusHolder r, StatusEvent value) {
            r.event = value;
        }

        static void setStatusOf(StatusHolder r, JobStatus value) {
            r.status = value;
        }

        public StatusEvent getEvent() {
            return event;
        }

        public JobStatus getStatus() {
            return status;
        }

        @Override
        public String toString() {
            // The labels differ from the field names: status prints as statusEvent and event
            // prints as previousStatusChangeValue.
            return "StatusChange{" +
                    "statusEvent=" + status +
                    ", previousStatusChangeValue=" + event +
                    '}';
        }
    }

    private Integer getStatusCode(StatusHolder holder) {
        return StatusHolder.eventOf(holder) == null ? null : StatusHolder.eventOf(holder).statusValue;
    }

    private void applyStatusUpdates(WorkRecord workRecord, StatusHolder result) {
        List<JobDetailsStatusUpdatesRecord> updates = jobDetailsStore.getAllForJob(workRecord.getPk());

        if (!updates.isEmpty()) {
            // Example: updates ending in Started then Accepted give Started, while a lone Accepted
            // update stays Accepted.
            removeAcceptedUpdate(updates);
            // The status comes from the last remaining update in stored order, whatever that
            // update's type.
            StatusHolder.setStatusOf(result, Job.toStatus(updates.get(updates.size() - 1).transform()));
            // Separately, the StatusChange updates go through p0 keyed on occurredOn, and the last
            // one becomes the event.
            List<JobDetailsStatusUpdatesRecord> statusChangeUpdates = g_2.k0(updates)
                    .W(JobStatusManager::isStatusChange)
                    .p0(JobStatusManager::getOccurredOn)
                    .v(s0.b_2.c());
            // With no StatusChange updates, the event set by applyRecordStatus stays, so status
            // and event can come from different sources.
            if (!statusChangeUpdates.isEmpty()) {
                StatusHolder.setEventOf(result, statusChangeUpdates.get(statusChangeUpdates.size() - 1).transform());
            }
        }
    }

    private static boolean isStatusChange(JobDetailsStatusUpdatesRecord r) {
        return r.type == StatusEvent.StatusEventType.StatusChange;
    }

    private static Date getOccurredOn(JobDetailsStatusUpdatesRecord r) {
        return r.occurredOn;
    }

    /**
     * Removes the last update from the list when it is a JobAccepted status and the list
     * holds more than one update.
     *
     * @param updates status updates of the job
     */
    private void removeAcceptedUpdate(List<JobDetailsStatusUpdatesRecord> updates) {
        if (updates.size() > 1) {
            int lastStatusIndex = updates.size() - 1;
            if (Job.toStatus(updates.get(lastStatusIndex).transform()) == JobStatus.JobAccepted)
                updates.remove(lastStatusIndex);
        }
    }

    private void applyRecordStatus(WorkRecord workRecord, StatusHolder result) {
        StatusEvent eventHolder = createStatusEvent(workRecord.getStatus());
        StatusHolder.setEventOf(result, eventHolder);
        StatusHolder.setStatusOf(result, Job.toStatus(eventHolder));
    }

    private StatusEvent createStatusEvent(Status type) {
        StatusEvent result = new StatusEvent();
        result.type = StatusEvent.StatusEventType.StatusChange;
        // A record without a status gives statusValue 0.
        result.statusValue = type == null ? 0 : type.getId();
        return result;
    }

    private void onStatusRecorded(JobStatus status, int customId, Integer id) {
        // The update job is queued before the local change event is saved.
        trackStatusUpdate(status, customId, id);
        saveStatusRecord(status);
    }

    void trackStatusUpdate(JobStatus status, int customId, int id) {
        UpdateStatusInfo data = new UpdateStatusInfo(id);

        // Travel statuses get a travel-type job with 10 minus the value; for example, value 3
        // gives 7. Accepted status changes get 10, and every other status uses the plain
        // constructor.
        if (status.getEventType() == StatusEvent.StatusEventType.Travel)
            eventTracker.addJob(new StatusUpdateJob(data, "update_status_travel_type", 10 - customId));
        else if (isAcceptedStatusChange(status, customId))
            eventTracker.addJob(new StatusUpdateJob(data, 10));
        else
            eventTracker.addJob(new StatusUpdateJob(data));
    }

    private boolean isAcceptedStatusChange(JobStatus event, int statusEventId) {
        // Accepted means both StatusChange type and a value equal to the Accepted code.
        return (event.getEventType() == StatusEvent.StatusEventType.StatusChange
                && statusEventId == Status.StatusCode.Accepted.getCode());
    }



    void saveStatusRecord(JobStatus workStatusEvent) {
        StatusChangeEvent event = new StatusChangeEvent(workInfo.getWorkPk());
        // Stamped with the current time, not the timestamp that was passed to moveWork.
        event.setTimestamp(new java.util.Date().getTime());
        event.setNewStatusType(workStatusEvent.statusType);
        // Uses the enum's statusValue even for JobCustom, unlike the custom id that moveWork
        // recorded.
        event.setNewStatusValue(workStatusEvent.statusValue);
        // Every status except JobRejected asks for the work list to refresh.
        event.setShouldRefreshWorkList (
                workStatusEvent != JobStatus.JobRejected);

        recordSaver.m(event);
    }

    private void trackStatusPath(Map<Integer, String> statusParams, int eventId) {
        // Sends the status-path event, the mapped status event id and the params for the current
        // work.
        analytics.onEvent(new AnalyticsEventBuilder().forWork(workInfo), R.string.analytics_status_path
                , eventId, statusParams);
    }

    @Override
    public void clearFilters() {
        // Ends the subscriptions from loadNearbyWorks and moveWork. workInfo and updatesCallback
        // keep their values.
        if (subscriptions != null) {
            this.subscriptions.b();
        }
    }
}
