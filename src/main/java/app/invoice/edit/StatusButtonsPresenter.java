/*
 * Drives the job-status button bar. loadStatuses fetches the job's status events, removes accepted
 * jobs from the list, takes the first event as currentEvent and shows the buttons for its status.
 * A selected status is sent at once or, when the user may edit start or finish times, kept as
 * pendingStatus while showJob is called, and onTimeConfirmed later finishes it. Start and finish
 * may be diverted to setTimeRange when QuestionPolicy requires questions. sendStatusAt refuses
 * times earlier than the last event. setView must be called before the other methods.
 */
package app.invoice.edit;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.Status;
import com.briratro.work.data.model.UserInfo;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.StatusEvent;
import com.briratro.work.ui.details.status.StatusJobButton;
import com.google.android.gms.maps.model.LatLng;

import app.callback2.ResultCallback;
import app.contracts.WorkFilterContract;
import app.error.ErrorCategory;
import app.jobstatus.Job;
import app.questions.sync.QuestionPolicy;
import app.util2.JobListUtils;
import app.util2.Logger2;
import app.work.repository.Repository;
import app.work.repository.StatusStore;

import work.statuslist.StatusListView;

import java.util.Date;
import java.util.List;

public class StatusButtonsPresenter {

    private static final String TAG = StatusJobButton.class.getSimpleName();
    private StatusStore statusStore;
    private QuestionPolicy timeValidator;
    /**
     * Recreated on every setView; the previous instance gets b() called on it first.
     */
    private oe.i_2 statusTask;
    /**
     * Status waiting for a user-chosen time. It is cleared on every selection, and onTimeConfirmed
     * does nothing while it is null.
     */
    private Job.JobStatus pendingStatus;
    /**
     * First loaded event. It stays null until onStatusesLoaded receives a non-empty list, and
     * currentEventTime treats null as having no previous event.
     */
    private Job currentEvent = null;
    private wc.a_2<Repository> userInfoProvider;
    private StatusListView statusView;
    private WorkFilterContract statusRecorder;
    private WorkInfo job;

    public StatusButtonsPresenter(WorkFilterContract statusRecorder, wc.a_2<Repository> userInfoProvider,
                                  wc.a_2<StatusStore> statusStoreProvider, QuestionPolicy timeValidator) {
        this.statusRecorder = statusRecorder;
        this.userInfoProvider = userInfoProvider;
        this.statusStore = statusStoreProvider.get();
        this.timeValidator = timeValidator;
    }

    private void sendStatus(Job.JobStatus jobStatus) {
        // Passes the status label and id, plus the last event time (which may be null) twice. The
        // caller sets pendingStatus first so that onTimeConfirmed can complete the status.
        String labelFor = Job.labelFor(jobStatus, null, null);
        Date currentEventTime = currentEventTime();
        Status status = null;
        Job job = this.currentEvent;
        if (job != null) {
            status = job.currentStatus;
        }
        statusView.showJob(labelFor, Job.idFor(jobStatus, status), currentEventTime, currentEventTime);
    }

    private void showStartOnlyButtons() {
        statusView.showPause(Job.JobStatus.JobStarted, R.drawable.status_job_start_white, R.string.status_buttons_bar_job_start);
        statusView.clearList();
        statusView.showLoading();
    }

    private void showTravelResumeButtons() {
        statusView.showPause(Job.JobStatus.TravelResumed, R.drawable.status_travel_ontheway_white, R.string.status_buttons_bar_travel_resume);
        statusView.clearList();
        statusView.showLoading();
    }

    private void showTravelButtons() {
        statusView.showPause(Job.JobStatus.TravelPaused, R.drawable.status_travel_pause_white, R.string.status_buttons_bar_travel_pause);
        statusView.showStart(Job.JobStatus.TravelArrived, R.drawable.status_travel_arrived_white, R.string.status_buttons_bar_travel_arrived);
        statusView.showLoading();
    }

    private boolean isTimeInFuture(Date date) {
        // True when there is no previous event or the date is not before it. For example, with a
        // last event at 10:00, a time of 09:59 gives false and 10:00 gives true.
        Date currentEventTime = currentEventTime();
        return currentEventTime == null || !currentEventTime.after(date);
    }

    private void sendStatusAt(Job.JobStatus jobStatus, Integer num, Date date) {
        // A rejected time shows the last event time and records nothing. An accepted one calls
        // moveWork with the last known location, then assignWork.
        if (!isTimeInFuture(date)) {
            statusView.showDate(currentEventTime());
            return;
        }
        LatLng lastKnownLocation = statusView.getLastKnownLocation();
        statusRecorder.moveWork(jobStatus, num, date, lastKnownLocation, currentEvent);
        statusRecorder.assignWork(job, jobStatus, num, currentEvent);
    }

    private boolean hasTravelPermission() {
        // Requires user info that allows changing the finish time. It decides whether finish and
        // arrival prompt for a time.
        UserInfo userInfo = userInfoProvider.get().getUserInfo();
        return userInfo != null && userInfo.getCanModifyJobFinishTime();
    }

    private boolean hasStartPermission() {
        // Requires user info that allows changing the start time. It decides whether job start and
        // travel start prompt for a time.
        UserInfo userInfo = userInfoProvider.get().getUserInfo();
        return userInfo != null && userInfo.getCanModifyJobStartTime();
    }

    private boolean hasTravelStartPermission() {
        // Requires user info that allows recording travel times. It chooses the two-button layout
        // in showStartButtons.
        UserInfo userInfo = userInfoProvider.get().getUserInfo();
        return userInfo != null && userInfo.getCanRecordTravelTimes();
    }

    private List<Status> buildStatusList() {
        // The store's statuses go through three predicates: selectable, not the current custom
        // status, and not the status just resumed.
        return s0.g_2.k0(statusStore.getStatuses())
                .W(Status::isCanSelect)
                .W(this::isNotCustomStatus)
                .W(this::isNotResumedStatus)
                .v(s0.b_2.c());
    }

    private Date currentEventTime() {
        StatusEvent statusEvent;
        Job job = this.currentEvent;
        // Null when no event is loaded or the event has no last event.
        if (!(job == null || (statusEvent = job.lastEvent) == null)) {
            return statusEvent.occurredOn;
        }
        return null;
    }

    private void finishTravel(Date date) {
        // When finish questions are required, the view gets setTimeRange with false for finish and
        // the status is not sent here.
        if (hasTimeValidationForFinish()) {
            statusView.setTimeRange(false, date);
        } else {
            sendStatusAt(Job.JobStatus.JobFinished, null, date);
        }
    }

    private void finishJob() {
        // With the finish-time permission the user is asked for a time; without it the finish goes
        // ahead at the current time through the question check.
        if (hasTravelPermission()) {
            pendingStatus = Job.JobStatus.JobFinished;
            sendStatus(pendingStatus);
            return;
        }
        finishTravel(new Date());
    }

    private void startJob() {
        if (hasStartPermission()) {
            pendingStatus = Job.JobStatus.JobStarted;
            sendStatus(pendingStatus);
            return;
        }
        startJobAt(new Date());
    }


    private void showButtonsForState() {
        // Statuses with no case leave the buttons unchanged. Finished, cancelled and unknown
        // statuses hide the progress.
        switch (currentEvent.status) {
            case TravelStarted:
            case TravelResumed:
                showTravelButtons();
                return;
            case TravelPaused:
                showTravelResumeButtons();
                return;
            case TravelArrived:
                showStartOnlyButtons();
                return;
            case JobAccepted:
                showStartButtons();
                return;
            case JobStarted:
            case JobResumed:
                showPausedButtons();
                return;
            case JobPaused:
                showResumeButtons();
                return;
            default:
                return;
            case JobInProgress:
                showInProgressButtons();
                return;
            case JobCustom:
                showJobButtons();
                return;
            case JobFinished:
            case JobCancelled:
            case Unknown:
                statusView.hideProgress();
                return;
        }
    }

    private void startJobAt(Date date) {
        // Same question check as finishTravel, with true marking a start.
        if (hasTimeValidationForStart()) {
            statusView.setTimeRange(true, date);
        } else {
            sendStatusAt(Job.JobStatus.JobStarted, null, date);
        }
    }



    private void arriveAtJob() {
        // Arrival is gated by the finish-time permission; without it, arrival is sent now with no
        // question check.
        if (hasTravelPermission()) {
            pendingStatus = Job.JobStatus.TravelArrived;
            sendStatus(pendingStatus);
            return;
        }
        sendStatusAt(Job.JobStatus.TravelArrived, null, new Date());
    }

    private void startTravel() {
        // Travel start is gated by the start-time permission; without it, it is sent now.
        if (hasStartPermission()) {
            pendingStatus = Job.JobStatus.TravelStarted;
            sendStatus(pendingStatus);
            return;
        }
        sendStatusAt(Job.JobStatus.TravelStarted, null, new Date());
    }


    private void showJobButtons() {
        statusView.showPause(Job.JobStatus.JobPaused, R.drawable.status_job_pause_white, R.string.status_buttons_bar_job_pause);
        statusView.showStart(Job.JobStatus.JobFinished, R.drawable.status_job_finished_white, R.string.status_buttons_bar_job_finished);
        statusView.showEnd(null, R.drawable.status_others, R.string.status_buttons_bar_others);
    }

    private void showStartButtons() {
        // Users who can record travel see travel start next to job start; the others get only job
        // start and a cleared list.
        if (hasTravelStartPermission()) {
            statusView.showPause(Job.JobStatus.TravelStarted, R.drawable.status_travel_ontheway_white, R.string.status_buttons_bar_travel_on_the_way);
            statusView.showStart(Job.JobStatus.JobStarted, R.drawable.status_job_start_white, R.string.status_buttons_bar_job_start);
        } else {
            statusView.showPause(Job.JobStatus.JobStarted, R.drawable.status_job_start_white, R.string.status_buttons_bar_job_start);
            statusView.clearList();
        }
        statusView.showLoading();
    }

    private void showInProgressButtons() {
        statusView.showPause(Job.JobStatus.JobPaused, R.drawable.status_job_pause_white, R.string.status_buttons_bar_job_pause);
        statusView.showStart(Job.JobStatus.JobFinished, R.drawable.status_job_finished_white, R.string.status_buttons_bar_job_finished);
        statusView.showEnd(null, R.drawable.status_others, R.string.status_buttons_bar_others);
    }

    private void showResumeButtons() {
        statusView.showPause(Job.JobStatus.JobResumed, R.drawable.status_job_start_white, R.string.status_buttons_bar_job_resume);
        statusView.clearList();
        statusView.showLoading();
    }

    private void showPausedButtons() {
        statusView.showPause(Job.JobStatus.JobPaused, R.drawable.status_job_pause_white, R.string.status_buttons_bar_job_pause);
        statusView.showStart(Job.JobStatus.JobFinished, R.drawable.status_job_finished_white, R.string.status_buttons_bar_job_finished);
        statusView.showEnd(null, R.drawable.status_others, R.string.status_buttons_bar_others);
    }

    private boolean isNotCustomStatus(Status status) {
        // Removes a status only when the current event is JobCustom with that same id.
        Job job = this.currentEvent;
        return job.status != Job.JobStatus.JobCustom || job.statusId != status.getId();
    }

    private boolean isNotResumedStatus(Status status) {
        // Removes a status only when the current event is JobResumed and its current status has
        // that id.
        Job job = this.currentEvent;
        return job.status != Job.JobStatus.JobResumed || job.currentStatus.getId() != status.getId();
    }

    private boolean hasTimeValidationForFinish() {
        return timeValidator.needsFinishQuestions(job.getWorkPk());
    }

    private boolean hasTimeValidationForStart() {
        return timeValidator.needsStartQuestions(job.getWorkPk());
    }


    private void sendStatusNow(Job.JobStatus jobStatus, Integer num) {
        sendStatusAt(jobStatus, num, new Date());
    }

    public void onTimeConfirmed(Date date) {
        // Start and finish go through the question checks again with the chosen time; other
        // pending statuses such as TravelArrived are sent directly at that time, subject to the
        // time-order check.
        if (pendingStatus == null) {
            return;
        }
        Logger2.debug(TAG, "onTimeConfirmed " + date);
        Job.JobStatus jobStatus = pendingStatus;
        if (jobStatus == Job.JobStatus.JobStarted) {
            startJobAt(date);
        } else if (jobStatus == Job.JobStatus.JobFinished) {
            finishTravel(date);
        } else {
            sendStatusAt(jobStatus, null, date);
        }
    }

    public void setView(StatusListView statusListView) {
        // Every other method uses the view, so this must be called first.
        statusView = statusListView;
        oe.i_2 compositeSubscription = statusTask;
        if (compositeSubscription != null) {
            compositeSubscription.b();
        }
        statusTask = new oe.i_2();
    }

     void onStatusesLoaded(List<Job> statusEvents) {
        // A null or empty list shows the start buttons and leaves currentEvent as it was.
        // Otherwise the first event is used and linked to the current job.
        if (statusEvents != null && !statusEvents.isEmpty()) {
            currentEvent = statusEvents.get(0);
            currentEvent.workInfo = job;
            showButtonsForState();
            return;
        }
        showStartButtons();
    }

    public void onStatusSelected(Job.JobStatus jobStatus, Integer num) {
        // A null status opens the list of selectable statuses. The four statuses with cases take
        // their permission paths, and any other status is sent now together with num.
        pendingStatus = null;
        if (jobStatus == null) {
            statusView.showStatuses(currentEvent, buildStatusList());
            return;
        }
        switch (jobStatus) {
            case TravelStarted:
                startTravel();
                return;
            case TravelArrived:
                arriveAtJob();
                return;
            case JobStarted:
                startJob();
                return;
            case JobFinished:
                finishJob();
                return;
            default:
                sendStatusNow(jobStatus, num);
                return;
        }
    }

    public void loadStatuses(WorkInfo workInfo) {
        // The job is stored before the request because later steps read it. Accepted jobs are
        // removed before the list is handled.
        job = workInfo;
        statusRecorder.loadNearbyWorks(workInfo, new ResultCallback<List<Job>>() {
            @Override
            public void onSuccess(String tag, List<Job> list) {
                JobListUtils.removeAcceptedJobs(list);
                StatusButtonsPresenter.this.onStatusesLoaded(list);
            }

            @Override
            public void onFailure(String tag, ErrorCategory errorCategory) {

            }
        });
    }

    public void recordStatus(boolean start, Date dt) {
        // Skips the question checks and goes straight to sendStatusAt, so the time-order check
        // still applies.
        sendStatusAt(start ? Job.JobStatus.JobStarted : Job.JobStatus.JobFinished, null, dt);
    }

    public void reset() {
        statusRecorder.clearFilters();
    }
}
