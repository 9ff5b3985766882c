package app.data.merge;

import com.briratro.work.data.record.details.CustomFieldOptionRecord;
import com.briratro.work.data.record.details.CustomFieldRecord;
import com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord;
import com.briratro.work.data.record.updates.CustomFieldsUpdatesRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows stored custom fields with the edits not yet confirmed by the server: each field takes the
 * value and selected options of its latest update row. The records are changed in memory only.
 */
public final class UpdatesMerger {

    private UpdatesMerger() {
    }

    public static List<CustomFieldRecord> merge(List<CustomFieldRecord> records, List<CustomFieldsUpdatesRecord> updates) {
        List<CustomFieldRecord> merged = new ArrayList<>();
        if (records == null) {
            return merged;
        }
        for (CustomFieldRecord record : records) {
            CustomFieldsUpdatesRecord update = latestUpdateOf(record, updates);
            if (update != null) {
                apply(record, update);
            }
            merged.add(record);
        }
        return merged;
    }

    /**
     * The update row of the same field, source and job with the latest lastUpdate; on a tie the
     * later row wins.
     */
    private static CustomFieldsUpdatesRecord latestUpdateOf(CustomFieldRecord record, List<CustomFieldsUpdatesRecord> updates) {
        CustomFieldsUpdatesRecord latest = null;
        if (updates == null || record.getId() == null) {
            return null;
        }
        for (CustomFieldsUpdatesRecord update : updates) {
            if (update.getCustomFieldId() == record.getId()
                    && equal(update.getSource(), record.getSource())
                    && equal(update.getJobDetails_pk(), record.getJobDetails_pk())
                    && (latest == null || update.getLastUpdate() >= latest.getLastUpdate())) {
                latest = update;
            }
        }
        return latest;
    }

    private static void apply(CustomFieldRecord record, CustomFieldsUpdatesRecord update) {
        record.setInputtedValue(update.getInputtedValue());
        // A row written by a text or date editor carries no option list; the selection stays.
        if (update.getSelectedOptionsIds() == null) {
            return;
        }
        List<Long> selectedIds = update.getSelectedOptionsIdsList();
        List<SelectedCustomFieldOptionRecord> selected = new ArrayList<>();
        for (CustomFieldOptionRecord option : record.getOptions()) {
            if (selectedIds.contains(option.getId())) {
                selected.add(new SelectedCustomFieldOptionRecord(record.getRowId(), option));
            }
        }
        record.setSelectedOptions(selected);
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
