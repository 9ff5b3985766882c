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
    /**
     * Keyed by clientId rather than the numeric id used by getById; quantity is boxed and may be
     * passed as null.
     */
    int updatePart(String clientId,Part part,Integer quantity);
    void delete(PartUpdatesRecord model);
    int updatePartFlag(String createRequestJson, Part part, boolean isRemovePart);
    /**
     * All three filters are passed as given, and the Integer result is boxed, unlike the int
     * returns of insertPart and updatePart.
     */
    Integer getPartCount(String id, Integer partId, Integer undocumentedServicesType);
    void setQuantity(PartUpdatesRecord model,  Integer quantity);
}
