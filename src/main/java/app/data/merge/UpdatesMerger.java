package app.data.merge;

import com.briratro.work.data.record.details.CustomFieldRecord;
import com.briratro.work.data.record.updates.CustomFieldsUpdatesRecord;

import java.util.List;

/**
 * Shows stored custom fields with the edits not yet confirmed by the server, under the name its
 * callers use; the merge itself is {@link sync.CustomFieldsUpdatesDao#mergeUpdates}.
 */
public final class UpdatesMerger {

    private UpdatesMerger() {
    }

    public static List<CustomFieldRecord> merge(List<CustomFieldRecord> records, List<CustomFieldsUpdatesRecord> updates) {
        return sync.CustomFieldsUpdatesDao.mergeUpdates(records, updates);
    }
}
