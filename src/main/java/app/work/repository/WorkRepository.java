package app.work.repository;

/**
 * The job details store under the name the app component use; see {@link app.work.repository.JobDetailsRepository}.
 */
public interface WorkRepository extends app.work.repository.JobDetailsRepository {
}
