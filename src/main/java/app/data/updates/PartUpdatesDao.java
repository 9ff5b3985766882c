/*
 * Declares the store for part update records. insertPart, updatePart and updatePartFlag take a
 * create request JSON or a client id together with a Part and return an int, and markInSyncing and
 * markSynced move records along. The defaults below only rename these: delete is markInSyncing,
 * getPartCount returns deletePart's result, setQuantity is markSynced, and the getters forward to
 * getById, getAllParts and getAllForJob.
 */
package app.data.updates;

import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.record.updates.PartUpdatesRecord;

import fe.f_2;

import java.util.List;

public interface PartUpdatesDao {
    PartUpdatesRecord getById(int id);
    List<PartUpdatesRecord> getAllForJob(String id);
    f_2<List<PartUpdatesRecord>> observeAllForJob(String jobId);
    List<PartUpdatesRecord> getAllParts();
    int insertPart(String createRequestJson,Part part);
    int updatePart(String clientId,Part part,Integer quantity);
    void markInSyncing(PartUpdatesRecord model);
    int updatePartFlag(String createRequestJson, Part part, boolean isRemovePart);
    Integer deletePart(String jobPk, Integer remotePartId, Integer updateId);
    void markSynced(PartUpdatesRecord model, Integer remotePartId);

    /**
     * The part screens and the part sync job reach these operations under other names, each with
     * the same parameters.
     */
    default void delete(PartUpdatesRecord model) {
        markInSyncing(model);
    }

    default Integer getPartCount(String jobPk, Integer remotePartId, Integer updateId) {
        return deletePart(jobPk, remotePartId, updateId);
    }

    default void setQuantity(PartUpdatesRecord model, Integer remotePartId) {
        markSynced(model, remotePartId);
    }

    default PartUpdatesRecord getUpdate(int id) {
        return getById(id);
    }

    default List<PartUpdatesRecord> getUpdates() {
        return getAllParts();
    }

    default List<PartUpdatesRecord> getPartUpdates(String jobPk) {
        return getAllForJob(jobPk);
    }
}
