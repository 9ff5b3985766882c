package app.contracts;

import com.briratro.work.data.record.JobDetailsRecord;
import com.briratro.work.data.model.details.DetailsBase;

public interface JobDetailsContract {
    /**
     * Records are looked up by id, and saveDetails stores by tag.
     */
    JobDetailsRecord getRecord(String id);

    void saveDetails(String tag, DetailsBase details);

    void clear();
}
