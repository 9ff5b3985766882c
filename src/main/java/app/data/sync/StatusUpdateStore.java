/*
 * Queues job status events as JobDetailsStatusUpdatesRecord rows until they are sent, then moves
 * each into the job details held by statusSink. recordStatusEvent stores a NOT_SYNCED row and
 * passes its row id to the object it returns; markInSyncing and markSynced move a row forward, and
 * markSynced copies it into a StatusEvent for statusSink and deletes the row. Each write runs
 * inside the callback given to FlowManager.d(Database.class).f, using the database object it
 * receives, and all writes except markInSyncing end by passing changes the job key and its re-read
 * list.
 */
package app.data.sync;

import app.work.repository.JobDetailsRepository;
import app.data.updates.JobDetailsStatusUpdatesDao;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.briratro.work.data.model.details.StatusEvent;
import com.briratro.work.data.record.updates.JobDetailsStatusUpdatesRecord;
import com.briratro.work.data.record.updates.JobDetailsStatusUpdatesRecord_Table;
import com.briratro.work.data.record.updates.UpdateSyncStatus;
import com.raizlabs.android.dbflow.config.FlowManager;

import database.Database;

import fe.f_2;

import te.b_2;
import te.c_2;

import java.util.AbstractMap;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class StatusUpdateStore implements JobDetailsStatusUpdatesDao {
    private JobDetailsRepository statusSink;
    private final b_2<Map.Entry<String, List<JobDetailsStatusUpdatesRecord>>> changes = b_2.K();

    public StatusUpdateStore(JobDetailsRepository statusSink) {
        this.statusSink = statusSink;
    }

    @Override
    public JobDetailsStatusUpdatesRecord getById(int rowId) {
        return SQLite.c()
                 .d(JobDetailsStatusUpdatesRecord.class)
                 .y(JobDetailsStatusUpdatesRecord_Table.rowId.d(rowId))
                 .u();
    }

    /**
     * Ordered on occurredOn rather than on lastUpdate, as the part and signature stores are.
     */
    @Override
    public List<JobDetailsStatusUpdatesRecord> getAllForJob(String jobPk) {
        return SQLite.c()
                 .d(JobDetailsStatusUpdatesRecord.class)
                 .y(JobDetailsStatusUpdatesRecord_Table.jobPk.d(jobPk))
                 .A(JobDetailsStatusUpdatesRecord_Table.occurredOn, true)
                 .t();
    }

    @Override
    public f_2<List<JobDetailsStatusUpdatesRecord>> observeAllForJob(String jobPk) {
        return changes.m(c -> c.getKey().contentEquals(jobPk))
                      .q(Map.Entry::getValue)
                      .a();
    }

    /**
     * lat and lng may be null, as their Double type allows; they are stored on the row but not
     * copied into the StatusEvent in markSynced.
     */
    @Override
    public f_2<Integer> recordStatusEvent(String jobPk, StatusEvent.StatusEventType type, int statusValue, Double lat, Double lng, Date occurredOn) {
        // Filled from inside the callback with record.rowId, read only after save(database) has
        // stored the row.
        c_2<Integer> recordId = c_2.K();
        FlowManager.d(Database.class)
                .f(database -> {
                    JobDetailsStatusUpdatesRecord record = new JobDetailsStatusUpdatesRecord();
                    record.jobPk = jobPk;
                    record.type = type;
                    record.statusValue = statusValue;
                    record.occurredOn = occurredOn;
                    record.lat = lat;
                    record.lng = lng;
                    record.updateSyncStatus = UpdateSyncStatus.NOT_SYNCED;
                    record.refreshLastUpdate();
                    record.save(database);
                    changes.g(new AbstractMap.SimpleEntry<>(jobPk, getAllForJob(jobPk)));
                    recordId.g(record.rowId);
                });
        return recordId;
    }

    /**
     * Steps run in order within one callback: the row is saved as SYNCED, its type, time and value
     * become a StatusEvent for statusSink, and only then is the row deleted and the list
     * republished.
     */
    @Override
    public void markSynced(JobDetailsStatusUpdatesRecord record) {
        FlowManager.d(Database.class)
                .f(database -> {
                    record.updateSyncStatus = UpdateSyncStatus.SYNCED;
                    record.refreshLastUpdate();
                    record.save(database);
                    StatusEvent status = new StatusEvent();
                    status.type = record.type;
                    status.occurredOn = record.occurredOn;
                    status.statusValue = record.statusValue;
                    // Passing database lets statusSink write through the same object used for this
                    // row's save and delete.
                    statusSink.saveStatusEvent(record.jobPk, status, database);
                    record.delete(database);
                    changes.g(new AbstractMap.SimpleEntry<>(record.jobPk, getAllForJob(record.jobPk)));
                });
    }

    @Override
    public void delete(JobDetailsStatusUpdatesRecord record) {
        FlowManager.d(Database.class)
                .f(database -> {
                    record.delete(database);
                    changes.g(new AbstractMap.SimpleEntry<>(record.jobPk, getAllForJob(record.jobPk)));
                });
    }

    /**
     * Passes nothing to changes, so observers get no new list for this status change.
     */
    @Override
    public void markInSyncing(JobDetailsStatusUpdatesRecord record) {
        FlowManager.d(Database.class)
                .f(database -> {
                    record.updateSyncStatus = UpdateSyncStatus.IN_SYNCING;
                    record.refreshLastUpdate();
                    record.save(database);
                });
    }

}
