package app.contracts;

import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.record.WorkRecord;
import com.google.android.gms.maps.model.LatLng;

import java.util.Date;
import java.util.List;

import app.callback2.ResultCallback;
import app.jobdetails2.JobStatusManager;
import app.jobstatus.Job;

public interface WorkFilterContract {

    /**
     * The returned holder is what getStatusText expects.
     */
    JobStatusManager.StatusHolder getStatus(WorkRecord record);

    void updateStatus(WorkInfo work, Job.JobStatus status, Integer reason, Job job);

    void loadJobs(WorkInfo work, ResultCallback<List<Job>> callback);

    /**
     * The date and location are passed alongside the job when a status is recorded.
     */
    void recordStatus(Job.JobStatus status, Integer reason, Date date, LatLng location, Job job);

    void clear();

    boolean isActive(WorkRecord record);

    boolean isCompleted(WorkRecord record);

    String getStatusText(JobStatusManager.StatusHolder status);
}
