/*
 * Keeps a local queue of part edits per job as PartUpdatesRecord rows waiting to be sent, and
 * finishes each one once the server confirms it. Edits enter through insertPart, updatePart,
 * updatePartFlag and deletePart, which take local part and product ids from remoteIds. The sync
 * side then calls markInSyncing and later markSynced, which hands the change to partSink, removes
 * the row and drops remote-id rows that no pending update still uses. Every public write except
 * markInSyncing ends by passing changes a pair of the job key and a freshly read getAllForJob
 * list, which observeAllForJob filters by job.
 */
package app.data.sync;

import app.work.repository.JobDetailsRepository;
import app.data.updates.PartAndProductRemoteIdsSource;
import app.data.updates.PartUpdatesDao;

import cc.j_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.record.updates.PartRemoteIdsRecord;
import com.briratro.work.data.record.updates.PartRemoteIdsRecord_Table;
import com.briratro.work.data.record.updates.PartUpdatesRecord;
import com.briratro.work.data.record.updates.PartUpdatesRecord_Table;
import com.briratro.work.data.record.updates.ProductRemoteIdsRecord;
import com.briratro.work.data.record.updates.ProductRemoteIdsRecord_Table;
import com.briratro.work.data.record.updates.UpdateSyncStatus;

import fe.f_2;

import te.b_2;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

public class PartUpdateStore implements PartUpdatesDao {
    /**
     * Carries pairs of job key and that job's full update list; each writer rebuilds the list from
     * the database rather than patching an earlier one.
     */
    private final b_2<Map.Entry<String, List<PartUpdatesRecord>>> changes = b_2.K();
    /**
     * Supplies the local part and product ids copied onto new rows, and is called again in
     * markSynced with the server part id.
     */
    private PartAndProductRemoteIdsSource remoteIds;
    /**
     * Receives each change only once markSynced has been reached for its row.
     */
    private JobDetailsRepository partSink;


    public PartUpdateStore(JobDetailsRepository partSink, PartAndProductRemoteIdsSource remoteIds) {
        this.partSink = partSink;
        this.remoteIds = remoteIds;
    }

    /**
     * Returns null when no row has this id; updatePart falls back to inserting on null, and the
     * delete helpers return early.
     */
    @Override
    public PartUpdatesRecord getById(int rowId) {
        return SQLite.c()
                 .d(PartUpdatesRecord.class)
                 .y(PartUpdatesRecord_Table.rowId.d(rowId))
                 .u();
    }

    @Override
    public List<PartUpdatesRecord> getAllForJob(String jobPk) {
        return SQLite.c()
                 .b()
                 .d(PartUpdatesRecord.class)
                 .y(PartUpdatesRecord_Table.jobPk.d(jobPk))
                 .A(PartUpdatesRecord_Table.lastUpdate, true)
                 .x(PartUpdatesRecord_Table.localPartId)
                 .t();
    }

    /**
     * Only pairs whose key equals jobPk by contentEquals pass, and each is reduced to its list.
     */
    @Override
    public f_2<List<PartUpdatesRecord>> observeAllForJob(String jobPk) {
        // Changes are published on the saving thread (the sync job's); the parts screen takes them on the main thread.
        return changes.m(c -> c.getKey().contentEquals(jobPk))
                      .q(Map.Entry::getValue)
                      .a()
                      .s(he.a_2.b());
    }

    @Override
    public List<PartUpdatesRecord> getAllParts() {
        return SQLite.c()
                 .b()
                 .d(PartUpdatesRecord.class)
                 .x(PartUpdatesRecord_Table.lastUpdate, true)
                 .x(PartUpdatesRecord_Table.localPartId)
                 .t();
    }

    /**
     * Always stores a new row with isDeleted false; the lookups by part id and product id give the
     * local ids that later link this row to the remote-id rows checked in the orphan cleanup.
     */
    @Override
    public int insertPart(String jobPk, Part part) {
        PartRemoteIdsRecord partRemoteId = remoteIds.getPartRemoteIdsByJob(part.getId());
        ProductRemoteIdsRecord productRemoteId = remoteIds.getProductRemoteIdsByJob(part.getProductId());

        PartUpdatesRecord partUpdate = new PartUpdatesRecord(jobPk, part, false);
        partUpdate.localPartId = partRemoteId.localPartId;
        partUpdate.localProductId = productRemoteId.localProductId;
        partUpdate.refreshLastUpdate();
        partUpdate.save();

        // Publishing after save() means the re-read list already holds the new row.
        changes.g(new AbstractMap.SimpleEntry<>(jobPk, getAllForJob(jobPk)));
        return partUpdate.rowId;
    }

    /**
     * A null or unknown updateId falls back to insertPart, so the caller always gets a row id
     * back.
     */
    @Override
    public int updatePart(String jobPk, Part part, Integer updateId) {
        if (updateId == null) {
            return insertPart(jobPk, part);
        }
        PartUpdatesRecord existent = getById(updateId);
        if (existent == null) {
            return insertPart(jobPk, part);
        }

        PartUpdatesRecord partUpdate = new PartUpdatesRecord(jobPk, part, false);
        partUpdate.refreshLastUpdate();
        // Local ids come from the earlier row instead of new lookups, keeping this edit tied to
        // the same remote-id rows.
        partUpdate.localPartId = existent.localPartId;
        partUpdate.localProductId = existent.localProductId;
        // Only a NOT_SYNCED row is overwritten: reusing its rowId makes save() replace it. For an
        // IN_SYNCING or SYNCED row, rowId stays unset and save() adds a second row, leaving the
        // version already handed to the sync as it was; for example, updateId 12 in IN_SYNCING
        // yields a new row, and its new id is returned instead of 12.
        if (existent.updateSyncStatus == UpdateSyncStatus.NOT_SYNCED) {
            partUpdate.rowId = updateId;
        }
        partUpdate.save();

        changes.g(new AbstractMap.SimpleEntry<>(jobPk, getAllForJob(jobPk)));
        return partUpdate.rowId;
    }

    /**
     * Stamps the row IN_SYNCING with a fresh lastUpdate; unlike the edit methods it passes nothing
     * to changes.
     */
    @Override
    public void markInSyncing(PartUpdatesRecord record) {
        record.updateSyncStatus = UpdateSyncStatus.IN_SYNCING;
        record.refreshLastUpdate();
        record.save();
    }

    /**
     * Same steps as insertPart but with the caller's isDeleted value; it too always creates a new
     * row.
     */
    @Override
    public int updatePartFlag(String jobPk, Part part, boolean isDeleted) {
        PartRemoteIdsRecord partRemoteId = remoteIds.getPartRemoteIdsByJob(part.getId());
        ProductRemoteIdsRecord productRemoteId = remoteIds.getProductRemoteIdsByJob(part.getProductId());

        PartUpdatesRecord partUpdate = new PartUpdatesRecord(jobPk, part, isDeleted);
        partUpdate.localPartId = partRemoteId.localPartId;
        partUpdate.localProductId = productRemoteId.localProductId;
        partUpdate.refreshLastUpdate();
        partUpdate.save();

        changes.g(new AbstractMap.SimpleEntry<>(jobPk, getAllForJob(jobPk)));
        return partUpdate.rowId;
    }

    /**
     * Four cases: a remote part with no pending update gets a new deletion row whose id is
     * returned; a remote part with a pending update has that row flagged deleted; a local-only
     * part with a pending update goes through discardUpdate; with both ids null nothing is
     * written. Only the first case returns non-null, yet every case publishes the job's list.
     */
    @Override
    public Integer deletePart(String jobPk, Integer remotePartId, Integer updateId) {
        Integer result = null;

        if (remotePartId != null) {
            if (updateId == null) {
                result = insertDeletion(jobPk, remotePartId);
            } else {
                markDeleted(updateId);
            }
        } else if (updateId != null) {
            discardUpdate(updateId);
        }

        changes.g(new AbstractMap.SimpleEntry<>(jobPk, getAllForJob(jobPk)));
        return result;
    }

    /**
     * Builds the row field by field instead of from a Part, so only jobPk, isDeleted, localPartId
     * and status are set, and localProductId and the part data keep their defaults.
     */
    private Integer insertDeletion(String jobPk, Integer partRemoteId) {
        PartRemoteIdsRecord remoteIdsRecord = remoteIds.getPartRemoteIdsByJob(partRemoteId);

        PartUpdatesRecord partUpdatesRecord = new PartUpdatesRecord();
        partUpdatesRecord.jobPk = jobPk;
        partUpdatesRecord.isDeleted = true;
        partUpdatesRecord.localPartId = remoteIdsRecord.localPartId;
        partUpdatesRecord.updateSyncStatus = UpdateSyncStatus.NOT_SYNCED;
        partUpdatesRecord.refreshLastUpdate();
        partUpdatesRecord.save();
        return partUpdatesRecord.rowId;
    }

    /**
     * For a part the server never had: a NOT_SYNCED row is removed outright, an IN_SYNCING row is
     * only flagged deleted because it is already being sent, and any other status, such as SYNCED,
     * is left alone.
     */
    private void discardUpdate(Integer updateId) {
        PartUpdatesRecord existent = getById(updateId);
        if (existent == null) {
            return;
        }

        switch (existent.updateSyncStatus) {
            case NOT_SYNCED:
                existent.delete();
                break;
            case IN_SYNCING:
                existent.isDeleted = true;
                existent.save();
                break;
            default:
                break;
        }
    }

    /**
     * Flags the row in place whatever its status; an unknown id is ignored.
     */
    private void markDeleted(Integer updateId) {
        PartUpdatesRecord existent = getById(updateId);
        if (existent == null) {
            return;
        }

        existent.isDeleted = true;
        existent.save();
    }

    @Override
    public void markSynced(PartUpdatesRecord updatesRecord, Integer remotePartId) {
        updatesRecord.updateSyncStatus = UpdateSyncStatus.SYNCED;
        updatesRecord.refreshLastUpdate();
        updatesRecord.setRemotePartId(remotePartId);
        updatesRecord.save();
        // Called with both the local and the server part id; its return value is not used.
        remoteIds.getPartRemoteIds(updatesRecord.localPartId, remotePartId);

        // apply the synced change to the job details
        if (updatesRecord.isDeleted) {
            // A deleted row with no remote part id changes nothing in partSink; one with an id
            // removes that part, and a row that is not deleted is saved as a Part under its job.
            if (updatesRecord.getRemotePartId() != null) {
                partSink.deletePart(updatesRecord.getRemotePartId());
            }
        } else {
            Part part = updatesRecord.getPart();
            partSink.savePart(updatesRecord.jobPk, part);
        }

        // The row is deleted before the orphan checks so it no longer counts: if it was the only
        // row with localPartId 7, the check gives 0 and the remote-id row for 7 goes; if another
        // pending edit still has 7, it gives 1 and the row stays.
        updatesRecord.delete();

        deleteOrphanPart(updatesRecord.localPartId);
        deleteOrphanProduct(updatesRecord.localProductId);

        // jobPk is read from the in-memory record, which still holds it after its row is deleted.
        changes.g(new AbstractMap.SimpleEntry<>(updatesRecord.jobPk, getAllForJob(updatesRecord.jobPk)));
    }

    /**
     * Removes the PartRemoteIdsRecord for this local id only when no PartUpdatesRecord row still
     * carries it; a null id is skipped.
     */
    private void deleteOrphanPart(Integer partId) {
        if (partId == null) {
            return;
        }

        long references = SQLite.c(j_2.q(PartUpdatesRecord_Table.rowId))
                             .d(PartUpdatesRecord.class)
                             .y(PartUpdatesRecord_Table.localPartId.d(partId))
                             .e();
        if (references == 0) {
            SQLite.a()
                    .b(PartRemoteIdsRecord.class)
                    .y(PartRemoteIdsRecord_Table.localPartId.d(partId))
                    .g();
        }
    }

    /**
     * Same rule as deleteOrphanPart, applied to localProductId and ProductRemoteIdsRecord.
     */
    private void deleteOrphanProduct(Integer productId) {
        if (productId == null) {
            return;
        }

        long references = SQLite.c(j_2.q(PartUpdatesRecord_Table.rowId))
                             .d(PartUpdatesRecord.class)
                             .y(PartUpdatesRecord_Table.localProductId.d(productId))
                             .e();
        if (references == 0) {
            SQLite.a()
                    .b(ProductRemoteIdsRecord.class)
                    .y(ProductRemoteIdsRecord_Table.localProductId.d(productId))
                    .g();
        }
    }
}
