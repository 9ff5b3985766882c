package app.db;

import com.briratro.work.data.model.DashboardFilter;
import com.briratro.work.data.model.Status.StatusCode;
import com.briratro.work.data.record.WorkRecord;

import app.work.repository.WorkRecordRepository;

import java.util.List;

/**
 * The work records store as the job lists use it: whole lists, and the records of one dashboard
 * range replaced at once.
 */
public interface Exporter2 extends WorkRecordRepository {

    default List<WorkRecord> getWorkRecordList() {
        return findAll();
    }

    /**
     * Deletes the records whose scheduled start falls in the range: before now for overdue, from
     * now to midnight for today, the next day for tomorrow, from the day after on for the next
     * weeks, none for unscheduled. Completed work has no date range here, so it deletes nothing.
     */
    default void deleteRange(DashboardFilter range) {
        switch (range) {
            case OVERDUE:
                deleteScheduledUntil();
                break;
            case TODAY:
                deleteScheduledBetween();
                break;
            case TOMORROW:
                deleteScheduledSpan();
                break;
            case NEXT14DAYS:
                deleteScheduledBefore();
                break;
            case UNSCHEDULED:
                deleteUnscheduled();
                break;
            default:
                break;
        }
    }

    /**
     * Only a dispatched job, which the user has not accepted yet, can be rejected.
     */
    default boolean canBeRejected(WorkRecord record) {
        return record.getStatus() != null && record.getStatus().isCode(StatusCode.Dispatched);
    }
}
