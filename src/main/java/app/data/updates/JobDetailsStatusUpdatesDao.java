/*
 * Declares the store for job status update records. Records move through markInSyncing and
 * markSynced, which the default insert, update and save route to. recordStatusEvent takes a new
 * status event for a job and returns an f_2 of Integer.
 */
package app.data.updates;

import com.briratro.work.data.model.details.StatusEvent;
import com.briratro.work.data.record.updates.JobDetailsStatusUpdatesRecord;

import fe.f_2;

import java.util.Date;
import java.util.List;

public interface JobDetailsStatusUpdatesDao {
    JobDetailsStatusUpdatesRecord getById(int id);
    List<JobDetailsStatusUpdatesRecord> getAllForJob(String id);
    f_2<List<JobDetailsStatusUpdatesRecord>> observeAllForJob(String jobId);
    void markSynced(JobDetailsStatusUpdatesRecord model);
    void markInSyncing(JobDetailsStatusUpdatesRecord model);
    void delete(JobDetailsStatusUpdatesRecord model);

    /**
     * The status job reaches markSynced as insert, and markInSyncing as update and save.
     */
    default void insert(JobDetailsStatusUpdatesRecord model) {
        markSynced(model);
    }

    default void update(JobDetailsStatusUpdatesRecord model) {
        markInSyncing(model);
    }

    default void save(JobDetailsStatusUpdatesRecord model) {
        markInSyncing(model);
    }
    /**
     * lat and lng are boxed Double, so null is a legal argument for either; subStatus is a
     * primitive int and can't be null.
     */
    f_2<Integer> recordStatusEvent(final String jobID,final StatusEvent.StatusEventType status,final  int subStatus,final  Double lat,final  Double lng,final Date eventDate);
}
