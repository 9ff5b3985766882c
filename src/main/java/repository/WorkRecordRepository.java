package repository;

/**
 * The work records store under the name the documents download and job status code use; see
 * {@link app.work.repository.WorkRecordRepository}.
 */
public interface WorkRecordRepository extends app.work.repository.WorkRecordRepository {
}
