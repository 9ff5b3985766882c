package app.work.repository;

import com.briratro.work.data.record.WorkRecord;

import java.util.List;

/**
 * The stored work records of the dashboard lists. The date-based deletes each clear one range of
 * scheduled starts. Callers reach the finds under more than one name; the default methods hand
 * those names on to the one operation.
 */
public interface WorkRecordRepository {

    void saveRecords(List<WorkRecord> workRecords);

    WorkRecord findByPk(String pk);

    WorkRecord findByJobId(long jobId);

    List<WorkRecord> findAll();

    void deleteScheduledUntil();

    void deleteScheduledBetween();

    void deleteScheduledSpan();

    void deleteScheduledBefore();

    void deleteUnscheduled();

    default void saveAll(List<WorkRecord> workRecords) {
        saveRecords(workRecords);
    }

    default WorkRecord getByPk(String pk) {
        return findByPk(pk);
    }

    default WorkRecord findByJobPk(String pk) {
        return findByPk(pk);
    }

    default WorkRecord findRecord(String pk) {
        return findByPk(pk);
    }

    default WorkRecord findWork(String pk) {
        return findByPk(pk);
    }

    default WorkRecord getById(long jobId) {
        return findByJobId(jobId);
    }

    default List<WorkRecord> getAll() {
        return findAll();
    }

    default List<WorkRecord> getWorkRecords() {
        return findAll();
    }
}
