package app.work.repository;

/**
 * The work records store under the name the work download job uses; see
 * {@link WorkRecordRepository}.
 */
public interface WorkListRepository extends WorkRecordRepository {
}
