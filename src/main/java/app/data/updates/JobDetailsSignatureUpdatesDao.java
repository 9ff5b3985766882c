/*
 * Declares the store for job signature update records: get, list and observe by job, save, delete,
 * and attachSignature to join a Signature to a record.
 */
package app.data.updates;

import com.briratro.work.data.model.details.Signature;
import com.briratro.work.data.record.updates.JobDetailsSignatureUpdatesRecord;

import fe.f_2;

import java.util.List;

public interface JobDetailsSignatureUpdatesDao {
    JobDetailsSignatureUpdatesRecord getById(int id);
    List<JobDetailsSignatureUpdatesRecord> getAllForJob(String id);
    f_2<List<JobDetailsSignatureUpdatesRecord>> observeAllForJob(String jobId);
    void attachSignature(JobDetailsSignatureUpdatesRecord record, Signature signature);
    void save(JobDetailsSignatureUpdatesRecord model);
    void delete(JobDetailsSignatureUpdatesRecord model);

    /**
     * The name the signature job writes a stored record again by; see save.
     */
    default void insert(JobDetailsSignatureUpdatesRecord model) {
        // Adds no behavior of its own, so insert treats a new or an already stored record exactly
        // as save does.
        save(model);
    }
}
