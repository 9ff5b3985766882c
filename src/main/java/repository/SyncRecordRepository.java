package repository;

/**
 * The job details store under the name the sync queue code use; see {@link app.work.repository.JobDetailsRepository}.
 */
public interface SyncRecordRepository extends app.work.repository.JobDetailsRepository {
}
