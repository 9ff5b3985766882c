package repository;

import com.briratro.work.data.record.JobDetailsRecord;

/**
 * The job details store under the name the timeline and product search screens use; see
 * {@link app.work.repository.JobDetailsRepository}.
 */
public interface WorkRepository extends app.work.repository.JobDetailsRepository {

    default JobDetailsRecord getWorkDetails(String pk) {
        return findRecord(pk);
    }
}
