package app.jobstatus;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.Status;
import com.briratro.work.data.model.details.StatusEvent;
import com.briratro.work.data.record.details.StatusEventRecord;
import com.briratro.work.data.record.updates.JobDetailsStatusUpdatesRecord;
import com.briratro.work.ui.details.status.StatusIconFactory;

import app.platform.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * One entry of a job's status history: a status change, pause or travel event, with the status
 * change in effect at that time.
 */
public class Job {

    /**
     * The statuses a job goes through, each with the event type and value that record it. Status
     * changes carry the status code, pauses the pause state, travel events the activity status.
     */
    public enum JobStatus {
        Unknown(StatusEvent.StatusEventType.NotSet, 0),
        JobDispatched(StatusEvent.StatusEventType.StatusChange, 2),
        JobAccepted(StatusEvent.StatusEventType.StatusChange, 8),
        JobRejected(StatusEvent.StatusEventType.StatusChange, 13),
        JobStarted(StatusEvent.StatusEventType.StatusChange, 3),
        JobInProgress(StatusEvent.StatusEventType.StatusChange, 9),
        JobFinished(StatusEvent.StatusEventType.StatusChange, 4),
        JobCompleted(StatusEvent.StatusEventType.StatusChange, 5),
        JobCancelled(StatusEvent.StatusEventType.StatusChange, 6),
        JobCustom(StatusEvent.StatusEventType.StatusChange, 99),
        JobPaused(StatusEvent.StatusEventType.Pause, 1),
        JobResumed(StatusEvent.StatusEventType.Pause, 2),
        TravelStarted(StatusEvent.StatusEventType.Travel, 1),
        TravelPaused(StatusEvent.StatusEventType.Travel, 2),
        TravelResumed(StatusEvent.StatusEventType.Travel, 3),
        TravelArrived(StatusEvent.StatusEventType.Travel, 4);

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

    public JobStatus status;

    /**
     * The value of this entry's event; for a custom status, the company's status id.
     */
    public int statusId;

    /**
     * The event this entry stands for.
     */
    public StatusEvent lastEvent;

    /**
     * The latest status change at or before this entry; null when there is none.
     */
    public StatusEvent statusEvent;

    /**
     * statusEvent as the company names it; null when there is no status change.
     */
    public Status currentStatus;

    public String time;

    public WorkInfo workInfo;

    private String name;

    public JobStatus getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    /**
     * Custom statuses get a letter icon drawn from their name, the others a tinted resource icon.
     */
    public Drawable getIcon() {
        StatusIconFactory iconFactory = new StatusIconFactory(context());
        JobStatus shown = status;
        String title = name;
        if (status == JobStatus.JobResumed && statusEvent != null) {
            shown = toStatus(statusEvent);
            title = currentStatus == null ? null : currentStatus.name;
        }
        if (shown == JobStatus.JobCustom) {
            return iconFactory.createDetailsIcon(title);
        }
        return iconFactory.getTintedDrawable(idFor(status, currentStatus));
    }

    /**
     * The status that an event records; Unknown for a missing event or a value with no status.
     */
    public static JobStatus toStatus(StatusEvent event) {
        if (event == null || event.type == null || event.statusValue == null) {
            return JobStatus.Unknown;
        }
        switch (event.type) {
            case StatusChange:
                return fromCode(event.getStatus());
            case Pause:
                if (event.statusValue == JobStatus.JobPaused.statusValue) {
                    return JobStatus.JobPaused;
                }
                if (event.statusValue == JobStatus.JobResumed.statusValue) {
                    return JobStatus.JobResumed;
                }
                return JobStatus.Unknown;
            case Travel:
                for (JobStatus jobStatus : JobStatus.values()) {
                    if (jobStatus.statusType == StatusEvent.StatusEventType.Travel
                            && jobStatus.statusValue == event.statusValue) {
                        return jobStatus;
                    }
                }
                return JobStatus.Unknown;
            default:
                return JobStatus.Unknown;
        }
    }

    private static JobStatus fromCode(com.briratro.work.data.model.Status.StatusCode code) {
        switch (code) {
            case Dispatched:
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
    }

    /**
     * The status history of a job, newest first: the stored events and the local updates not yet
     * among them, each with the status change in effect at its time.
     */
    public static List<Job> fromRecords(List<StatusEventRecord> events,
                                        List<JobDetailsStatusUpdatesRecord> updates,
                                        List<com.briratro.work.data.model.Status> statuses) {
        List<StatusEvent> all = new ArrayList<>();
        if (events != null) {
            for (StatusEventRecord record : events) {
                all.add(record.transform());
            }
        }
        if (updates != null) {
            for (JobDetailsStatusUpdatesRecord record : updates) {
                StatusEvent event = record.transform();
                if (!all.contains(event)) {
                    all.add(event);
                }
            }
        }
        Collections.sort(all, new Comparator<StatusEvent>() {
            @Override
            public int compare(StatusEvent a, StatusEvent b) {
                return compareDates(a.occurredOn, b.occurredOn);
            }
        });

        List<Job> result = new ArrayList<>();
        StatusEvent statusChange = null;
        for (StatusEvent event : all) {
            if (event.getType() == StatusEvent.StatusEventType.StatusChange) {
                statusChange = event;
            }
            result.add(create(event, statusChange, statuses));
        }
        Collections.reverse(result);
        return result;
    }

    public static List<Job> fromEvents(List<StatusEventRecord> events,
                                       List<JobDetailsStatusUpdatesRecord> updates,
                                       List<com.briratro.work.data.model.Status> statuses) {
        return fromRecords(events, updates, statuses);
    }

    private static int compareDates(Date a, Date b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }

    private static Job create(StatusEvent event, StatusEvent statusChange,
                              List<com.briratro.work.data.model.Status> statuses) {
        Job job = new Job();
        job.lastEvent = event;
        job.status = toStatus(event);
        job.statusId = event.statusValue == null ? 0 : event.statusValue;
        job.statusEvent = statusChange;
        if (statusChange != null && statusChange.statusValue != null) {
            job.currentStatus = new Status(statusChange.statusValue,
                    labelFor(toStatus(statusChange), statusChange.statusValue, statuses));
        }
        job.time = event.occurredOn == null ? null : DateUtils.formatDateTime(event.occurredOn);
        Integer catalogId = event.getType() == StatusEvent.StatusEventType.StatusChange ? event.statusValue : null;
        job.name = labelFor(job.status, catalogId, statuses);
        return job;
    }

    /**
     * The name of a status: the company's name for a status change when it has one, otherwise the
     * app's own label.
     */
    public static String labelFor(JobStatus jobStatus, Integer statusId,
                                  List<com.briratro.work.data.model.Status> statuses) {
        if (statusId != null && statuses != null) {
            for (com.briratro.work.data.model.Status status : statuses) {
                if (status.getId() == statusId) {
                    return status.getName();
                }
            }
        }
        int label = labelResource(jobStatus);
        if (label != 0) {
            return context().getString(label);
        }
        return jobStatus == null ? null : jobStatus.name();
    }

    private static int labelResource(JobStatus jobStatus) {
        if (jobStatus == null) {
            return 0;
        }
        switch (jobStatus) {
            case TravelStarted:
                return R.string.status_buttons_bar_travel_on_the_way;
            case TravelPaused:
                return R.string.status_buttons_bar_travel_pause;
            case TravelResumed:
                return R.string.status_buttons_bar_travel_resume;
            case TravelArrived:
                return R.string.status_buttons_bar_travel_arrived;
            case JobStarted:
                return R.string.status_buttons_bar_job_start;
            case JobPaused:
                return R.string.status_buttons_bar_job_pause;
            case JobResumed:
                return R.string.status_buttons_bar_job_resume;
            case JobInProgress:
                return R.string.status_buttons_bar_job_in_progress;
            case JobFinished:
                return R.string.status_buttons_bar_job_finished;
            case JobCancelled:
                return R.string.status_buttons_bar_job_cancel;
            case JobCustom:
                return R.string.status_buttons_bar_others;
            default:
                return 0;
        }
    }

    /**
     * The icon resource of a status. A resumed job shows the icon of the status it resumed into.
     */
    public static int idFor(JobStatus jobStatus, Status current) {
        if (jobStatus == null) {
            return R.drawable.status_others;
        }
        switch (jobStatus) {
            case TravelStarted:
            case TravelResumed:
                return R.drawable.status_travel_ontheway_white;
            case TravelPaused:
                return R.drawable.status_travel_pause_white;
            case TravelArrived:
                return R.drawable.status_travel_arrived_white;
            case JobStarted:
                return R.drawable.status_job_start_white;
            case JobResumed:
                if (current != null && current.id != null
                        && current.id == com.briratro.work.data.model.Status.StatusCode.InProgress.getCode()) {
                    return R.drawable.status_job_inprogress;
                }
                return R.drawable.status_job_start_white;
            case JobPaused:
                return R.drawable.status_job_pause_white;
            case JobFinished:
            case JobCompleted:
                return R.drawable.status_job_finished_white;
            case JobCancelled:
                return R.drawable.status_job_cancel;
            case JobInProgress:
                return R.drawable.status_job_inprogress;
            default:
                return R.drawable.status_others;
        }
    }

    private static Context context() {
        return ThorApplication.getInstance();
    }
}
