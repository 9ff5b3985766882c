/*
 * Declares status handling for work records. getStatus maps a WorkRecord to a StatusHolder, and
 * getStatusLabel turns that holder into text. isEditable and isCompletable answer synchronously,
 * and loadNearbyWorks delivers Job lists through ResultCallback.
 */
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
     * The returned holder is what getStatusLabel expects.
     */
    JobStatusManager.StatusHolder getStatus(WorkRecord record);

    void assignWork(WorkInfo work, Job.JobStatus status, Integer reason, Job job);

    void loadNearbyWorks(WorkInfo work, ResultCallback<List<Job>> callback);

    /**
     * moveWork carries a Date and a LatLng beside the status and Integer reason, unlike
     * assignWork, which takes a WorkInfo.
     */
    void moveWork(Job.JobStatus status, Integer reason, Date date, LatLng location, Job job);

    void clearFilters();

    boolean isEditable(WorkRecord record);

    boolean isCompletable(WorkRecord record);

    String getStatusLabel(JobStatusManager.StatusHolder status);
}
