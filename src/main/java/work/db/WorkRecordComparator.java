/*
 * Orders work records by scheduled start time ascending and breaks ties by ascending id; records
 * with no start time sort last.
 */
package work.db;

import com.briratro.work.data.record.WorkRecord;

import java.util.Comparator;

public class WorkRecordComparator implements Comparator<WorkRecord> {

    @Override
    public int compare(WorkRecord job1, WorkRecord job2) {
        if (job1.getScheduledStartDateTime() != null && job2.getScheduledStartDateTime() != null) {
            if (job1.getScheduledStartDateTime().compareTo(job2.getScheduledStartDateTime()) == 0) {
                // Equal start times fall back to the id; for example, ids 4 and 9 give -1, so 4
                // sorts first.
                if (job1.getId() < job2.getId()) {
                    return -1;
                } else if (job1.getId() == job2.getId()) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return job1.getScheduledStartDateTime().compareTo(job2.getScheduledStartDateTime());
            }
        }

        // Reached when either start time is null; such records sort after all scheduled ones and
        // by ascending id among themselves.
        if (job1.getScheduledStartDateTime() == null && job2.getScheduledStartDateTime() == null) {
            return job1.getId() < job2.getId() ? -1 : (job1.getId() == job2.getId() ? 0 : 1);
        }
        // Exactly one start time is null here; for example, job1 null and job2 set give 1, placing
        // job1 after job2.
        return job1.getScheduledStartDateTime() == null ? 1 : -1;
    }
}
