/*
 * Turns a job's stored status events and local status updates into timeline entries, and supplies
 * the names and icons the status screens show for them. fromEvents merges both lists and sorts
 * them oldest first. It then carries the latest status change forward and prepends each entry
 * built by create, so the result ends newest first. create finds the entry's JobStatus through
 * toStatus, its company Status through findStatus and its text through labelFor. getIcon later
 * passes that status and company Status to idFor. Labels and icons are read through the
 * application context rather than one passed in.
 */
package app.jobstatus;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.Status;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.StatusEvent;
import com.briratro.work.data.record.details.StatusEventRecord;
import com.briratro.work.data.record.updates.JobDetailsStatusUpdatesRecord;
import com.briratro.work.ui.details.status.StatusIconFactory;

import app.platform.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One entry of a job's status timeline: the event it shows, the status change in effect at that
 * time, and the label, time and icon the status screens draw for it.
 */
public class Job {

    /**
     * Each status with the event type and value it is recorded under: status changes use the
     * company status codes, pause events the PauseState order and travel events the
     * ActivityStatus order. JobCustom is recorded under the custom status id.
     */
    public enum JobStatus {
        /**
         * toStatus returns Unknown for a null event or value and for any unmatched code or type;
         * it gets no label and the status_others icon.
         */
        Unknown(StatusEvent.StatusEventType.NotSet, 0),
        JobDispatched(StatusEvent.StatusEventType.StatusChange, Status.StatusCode.Dispatched.getCode()),
        JobAccepted(StatusEvent.StatusEventType.StatusChange, Status.StatusCode.Accepted.getCode()),
        JobRejected(StatusEvent.StatusEventType.StatusChange, Status.StatusCode.Rejected.getCode()),
        JobStarted(StatusEvent.StatusEventType.StatusChange, Status.StatusCode.Started.getCode()),
        JobInProgress(StatusEvent.StatusEventType.StatusChange, Status.StatusCode.InProgress.getCode()),
        JobFinished(StatusEvent.StatusEventType.StatusChange, Status.StatusCode.Finished.getCode()),
        JobCompleted(StatusEvent.StatusEventType.StatusChange, Status.StatusCode.Completed.getCode()),
        JobCancelled(StatusEvent.StatusEventType.StatusChange, Status.StatusCode.Cancelled.getCode()),
        /**
         * getIcon draws JobCustom's icon from its name through createDetailsIcon instead of
         * through idFor.
         */
        JobCustom(StatusEvent.StatusEventType.StatusChange, Status.StatusCode.Custom.getCode()),
        /**
         * Pause and travel values are enum ordinals, so reordering PauseState or ActivityStatus
         * changes which stored value maps to which constant.
         */
        JobPaused(StatusEvent.StatusEventType.Pause, StatusEvent.PauseState.Paused.ordinal()),
        JobResumed(StatusEvent.StatusEventType.Pause, StatusEvent.PauseState.Resumed.ordinal()),
        TravelStarted(StatusEvent.StatusEventType.Travel, StatusEvent.ActivityStatus.Started.ordinal()),
        TravelPaused(StatusEvent.StatusEventType.Travel, StatusEvent.ActivityStatus.Paused.ordinal()),
        TravelResumed(StatusEvent.StatusEventType.Travel, StatusEvent.ActivityStatus.Resumed.ordinal()),
        TravelArrived(StatusEvent.StatusEventType.Travel, StatusEvent.ActivityStatus.Arrived.ordinal());

        /**
         * toStatus compares these two fields directly when matching pause and travel events.
         */
        public final StatusEvent.StatusEventType statusType;
        public final int statusValue;

        JobStatus(StatusEvent.StatusEventType statusType, int statusValue) {
            this.statusType = statusType;
            this.statusValue = statusValue;
        }

        public StatusEvent.StatusEventType getEventType() {
            return statusType;
        }

        public int getValue() {
            return statusValue;
        }
    }

    /**
     * Set by create from toStatus; getIcon, idFor and labelFor switch on it.
     */
    public JobStatus status;
    /** The event's value: for JobCustom, the custom status id. */
    public int statusId;
    /** The event this entry shows. */
    public StatusEvent lastEvent;
    /** The latest status change at or before this entry; null when there was none. */
    public StatusEvent statusEvent;
    /** The company status of statusEvent; null when the catalog does not hold it. */
    public Status currentStatus;
    /** Set by the screen that shows the job's statuses. */
    public WorkInfo workInfo;
    /**
     * Empty when the event has no time, otherwise UiUtils.formatTimeOrDate of it.
     */
    public String time;
    /**
     * Set only in create through labelFor. It is null when there is neither a catalog name nor a
     * button label, for example for JobDispatched outside the catalog, or for Unknown.
     */
    private String name;

    public JobStatus getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        // A new factory is built on every call, using the application context.
        StatusIconFactory iconFactory = new StatusIconFactory(context());
        if (status == JobStatus.JobCustom) {
            return iconFactory.createDetailsIcon(name);
        }
        // currentStatus only matters for JobResumed, where idFor uses it to tell in-progress from
        // started.
        return iconFactory.getTintedDrawable(idFor(status, currentStatus));
    }

    /**
     * Timeline entries from the stored events and the local updates not yet among them, newest
     * first.
     */
    public static List<Job> fromEvents(List<StatusEventRecord> events, List<JobDetailsStatusUpdatesRecord> updates,
                                       List<Status> statuses) {
        // Stored events go in first, so when a local update equals a stored event, the stored one
        // is kept.
        List<StatusEvent> all = new ArrayList<>();
        if (events != null) {
            for (StatusEventRecord record : events) {
                all.add(record.transform());
            }
        }
        if (updates != null) {
            for (JobDetailsStatusUpdatesRecord record : updates) {
                StatusEvent event = record.transform();
                // A local update equal (by StatusEvent.equals) to anything already collected is
                // dropped. Duplicates among the stored events themselves are all kept.
                if (!all.contains(event)) {
                    all.add(event);
                }
            }
        }
        // Oldest first, so each entry can take the status change in effect before it.
        Collections.sort(all, (a, b) -> {
            // Events with no time sort before every timed one, so [none, 9:00, 8:00] becomes
            // [none, 8:00, 9:00]. Two untimed events compare equal and keep their order, because
            // Collections.sort is stable.
            if (a.occurredOn == null || b.occurredOn == null) {
                return a.occurredOn == null ? (b.occurredOn == null ? 0 : -1) : 1;
            }
            return a.occurredOn.compareTo(b.occurredOn);
        });
        List<Job> jobs = new ArrayList<>();
        // Stays null until the first status change, so any earlier pause or travel entry gets no
        // statusEvent and no currentStatus.
        StatusEvent statusChange = null;
        for (StatusEvent event : all) {
            // Updated before create, so a status change entry takes itself as the status in
            // effect.
            if (event.getType() == StatusEvent.StatusEventType.StatusChange) {
                statusChange = event;
            }
            // Inserting at index 0 reverses the ascending order, giving newest first with untimed
            // events at the end.
            jobs.add(0, create(event, statusChange, statuses));
        }
        return jobs;
    }

    /**
     * Gives the same result as fromEvents for the same arguments.
     */
    public static List<Job> fromRecords(List<StatusEventRecord> events, List<JobDetailsStatusUpdatesRecord> updates,
                                        List<Status> statuses) {
        return fromEvents(events, updates, statuses);
    }

    private static Job create(StatusEvent event, StatusEvent statusChange, List<Status> statuses) {
        Job job = new Job();
        job.status = toStatus(event);
        // A null event value is stored as 0.
        job.statusId = event.statusValue == null ? 0 : event.statusValue;
        job.lastEvent = event;
        job.statusEvent = statusChange;
        // Looked up by the status change's value, not by the shown event's, so a pause or travel
        // entry carries the company status in effect when it happened.
        job.currentStatus = statusChange == null ? null : findStatus(statusChange.statusValue, statuses);
        job.time = event.occurredOn == null ? "" : UiUtils.formatTimeOrDate(event.occurredOn);
        // The event's own value is passed, so a custom status is named by its own id in the
        // catalog.
        job.name = labelFor(job.status, event.statusValue, statuses);
        return job;
    }

    public static JobStatus toStatus(StatusEvent event) {
        // A null event or value gives Unknown before the type is read.
        if (event == null || event.statusValue == null) {
            return JobStatus.Unknown;
        }
        int value = event.statusValue;
        switch (event.getType()) {
            case StatusChange:
                // Both Dispatched and Assigned become JobDispatched, so an Assigned event reads
                // back as JobDispatched; any unlisted code gives Unknown.
                switch (Status.StatusCode.fromCode(value)) {
                    case Dispatched:
                    case Assigned:
                        return JobStatus.JobDispatched;
                    case Accepted:
                        return JobStatus.JobAccepted;
                    case Rejected:
                        return JobStatus.JobRejected;
                    case Started:
                        return JobStatus.JobStarted;
                    case InProgress:
                        return JobStatus.JobInProgress;
                    case Finished:
                        return JobStatus.JobFinished;
                    case Completed:
                        return JobStatus.JobCompleted;
                    case Cancelled:
                        return JobStatus.JobCancelled;
                    case Custom:
                        return JobStatus.JobCustom;
                    default:
                        return JobStatus.Unknown;
                }
            case Pause:
            case Travel:
                // Scans every constant for the same type and value; for example, a Travel event
                // holding the ordinal of ActivityStatus.Arrived gives TravelArrived.
                for (JobStatus jobStatus : JobStatus.values()) {
                    if (jobStatus.statusType == event.getType() && jobStatus.statusValue == value) {
                        return jobStatus;
                    }
                }
                return JobStatus.Unknown;
            // NotSet and any other type give Unknown.
            default:
                return JobStatus.Unknown;
        }
    }

    /**
     * The name of a status: a status change by its company name when the catalog holds it,
     * otherwise the status buttons' label. Null when there is neither.
     */
    public static String labelFor(JobStatus jobStatus, Integer statusValue, List<Status> statuses) {
        // Only status changes look in the company catalog; pause and travel entries always use the
        // fixed labels.
        if (jobStatus != null && jobStatus.statusType == StatusEvent.StatusEventType.StatusChange) {
            // With no event value, the constant's own code is looked up; for example, JobCompleted
            // with a null value searches the catalog for the Completed code.
            Status status = findStatus(statusValue != null ? statusValue : jobStatus.statusValue, statuses);
            if (status != null) {
                return status.getName();
            }
        }
        int labelId = labelIdFor(jobStatus);
        // A status with no button label, such as JobAccepted outside the catalog, yields null
        // instead of a string.
        return labelId == 0 ? null : context().getString(labelId);
    }

    /**
     * The icon of a status; a resumed job shows the icon of the status it resumed.
     */
    public static int idFor(JobStatus jobStatus, Status currentStatus) {
        // A null status falls back to the generic icon.
        if (jobStatus == null) {
            return R.drawable.status_others;
        }
        switch (jobStatus) {
            case JobDispatched:
            case JobAccepted:
            case JobStarted:
                return R.drawable.status_job_start_white;
            case JobInProgress:
                return R.drawable.status_job_inprogress;
            case JobPaused:
                return R.drawable.status_job_pause_white;
            case JobResumed:
                // A resume that follows an in-progress status keeps the in-progress icon. A resume
                // with no earlier status change, or after any other status, gets the start icon.
                if (currentStatus != null && currentStatus.isCode(Status.StatusCode.InProgress)) {
                    return R.drawable.status_job_inprogress;
                }
                return R.drawable.status_job_start_white;
            case JobFinished:
            case JobCompleted:
                return R.drawable.status_job_finished_white;
            case JobCancelled:
            // Rejected shares the cancel icon; JobCustom and Unknown fall through to the generic
            // icon.
            case JobRejected:
                return R.drawable.status_job_cancel;
            case TravelStarted:
            case TravelResumed:
                return R.drawable.status_travel_ontheway_white;
            case TravelPaused:
                return R.drawable.status_travel_pause_white;
            case TravelArrived:
                return R.drawable.status_travel_arrived_white;
            default:
                return R.drawable.status_others;
        }
    }

    /**
     * 0 marks "no label", which labelFor turns into null.
     */
    private static int labelIdFor(JobStatus jobStatus) {
        if (jobStatus == null) {
            return 0;
        }
        // Only the started, in-progress, paused, resumed, finished and cancelled job states and
        // the four travel states have a button label.
        switch (jobStatus) {
            case JobStarted:
                return R.string.status_buttons_bar_job_start;
            case JobInProgress:
                return R.string.status_buttons_bar_job_in_progress;
            case JobPaused:
                return R.string.status_buttons_bar_job_pause;
            case JobResumed:
                return R.string.status_buttons_bar_job_resume;
            case JobFinished:
                return R.string.status_buttons_bar_job_finished;
            case JobCancelled:
                return R.string.status_buttons_bar_job_cancel;
            case TravelStarted:
                return R.string.status_buttons_bar_travel_on_the_way;
            case TravelPaused:
                return R.string.status_buttons_bar_travel_pause;
            case TravelResumed:
                return R.string.status_buttons_bar_travel_resume;
            case TravelArrived:
                return R.string.status_buttons_bar_travel_arrived;
            default:
                return 0;
        }
    }

    private static Status findStatus(Integer statusValue, List<Status> statuses) {
        // A null value or catalog finds nothing.
        if (statusValue == null || statuses == null) {
            return null;
        }
        for (Status status : statuses) {
            // The first catalog entry with a matching id wins.
            if (status.getId() == statusValue) {
                return status;
            }
        }
        return null;
    }

    private static Context context() {
        // Relies on ThorApplication.getInstance() being available whenever a label or icon is
        // built.
        return ThorApplication.getInstance().getContext();
    }
}
