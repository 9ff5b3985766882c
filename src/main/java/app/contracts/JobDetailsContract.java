package app.contracts;

import com.briratro.work.data.record.JobDetailsRecord;
import com.briratro.work.data.model.details.DetailsBase;

public interface JobDetailsContract {
    /**
     * Records are looked up by id, and saveJobDetails stores by tag.
     */
    JobDetailsRecord getJobDetails(String id);

    void saveJobDetails(String tag, DetailsBase details);

    void clearCache();
}
