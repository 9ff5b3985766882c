package app.work.repository;

/**
 * The job details store under the name the parts screens use; see {@link app.work.repository.JobDetailsRepository}.
 */
public interface PartRepository extends app.work.repository.JobDetailsRepository {
}
