/*
 * Keeps pending custom field edits as update records keyed by source, custom field id and job.
 * After each write it publishes the refreshed list for that source and job pair to updateSubject.
 * insert reuses the row id of the latest unsynced edit for the same field. When a record arrives
 * as SYNCED, its value and option selection are written into the matching CustomFieldRecord and
 * the update row is removed. mergeUpdates separately overlays pending updates onto field records
 * already loaded in memory.
 */
package sync;

import a0.d_2;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.briratro.work.data.record.details.CustomFieldOptionRecord;
import com.briratro.work.data.record.details.CustomFieldOptionRecord_Table;
import com.briratro.work.data.record.details.CustomFieldRecord;
import com.briratro.work.data.record.details.CustomFieldRecord_Table;
import com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord;
import com.briratro.work.data.record.updates.CustomFieldsUpdatesRecord;
import com.briratro.work.data.record.updates.CustomFieldsUpdatesRecord_Table;
import com.briratro.work.data.record.updates.UpdateSyncStatus;

import fe.f_2;

import app.util2.CommonUtils;

import s0.g_2;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

public class CustomFieldsUpdatesDao implements updates.CustomFieldsUpdatesDao {

    private final te.b_2<Entry<d_2<String, String>, List<CustomFieldsUpdatesRecord>>> updateSubject = te.b_2.K();

    @Override
    public CustomFieldsUpdatesRecord getById(int rowId) {
        return SQLite.c().d(CustomFieldsUpdatesRecord.class)
                .y(CustomFieldsUpdatesRecord_Table.rowId.d(rowId))
                .u();
    }

    @Override
    public void insert(CustomFieldsUpdatesRecord updatedField) {
        // Matches on source, field id and job pk, so edits to the same field of the same job share
        // one row id, while different sources stay apart.
        CustomFieldsUpdatesRecord foundField = findPendingUpdate(updatedField.getSource(), updatedField.getCustomFieldId(), updatedField.getJobDetails_pk());
        if (foundField != null) {
            updatedField = copyRowId(foundField, updatedField);
        }

        // Only unsynced edits get a fresh lastUpdate; synced records keep theirs.
        if (updatedField.getUpdateSyncStatus() == UpdateSyncStatus.NOT_SYNCED) updatedField.refreshLastUpdate();

        updatedField.save();

        // The synced update is saved, applied to the field it targets, if one exists, and then
        // deleted, so only pending edits stay in the table.
        if (updatedField.getUpdateSyncStatus() == UpdateSyncStatus.SYNCED) {
            CustomFieldRecord customFieldRecord = findCustomField(updatedField);
            if (customFieldRecord != null) {
                applyUpdate(updatedField, customFieldRecord);
            }
            updatedField.delete();
        }

        // The key pairs source with job pk in that order, which is the same pair observeAllForJob
        // callers must build for keyMatches to find it by equals.
        d_2<String, String> key = new d_2<>(updatedField.getSource(), updatedField.getJobDetails_pk());
        updateSubject.g(new SimpleEntry<>(key, getAllForJob(key.a, key.b)));
    }

    private CustomFieldsUpdatesRecord findPendingUpdate(String source, Long customFieldId, String jobDetailsPk) {
        List<CustomFieldsUpdatesRecord> existingFields = SQLite.c()
                .d(CustomFieldsUpdatesRecord.class)
                .y(CustomFieldsUpdatesRecord_Table.source.d(source))
                .v(CustomFieldsUpdatesRecord_Table.customFieldId.d(customFieldId))
                .v(CustomFieldRecord_Table.jobDetails_pk.d(jobDetailsPk))
                .v(CustomFieldsUpdatesRecord_Table.syncStatus.d(UpdateSyncStatus.NOT_SYNCED))
                .A(CustomFieldsUpdatesRecord_Table.lastUpdate, true)
                .t();
        // Returns the last element of the NOT_SYNCED matches ordered by lastUpdate, or null when
        // the list is empty.
        if (existingFields.size() > 0)
            return existingFields.get(existingFields.size() - 1);
        else
            return null;
    }

    private CustomFieldsUpdatesRecord copyRowId(CustomFieldsUpdatesRecord dbField, CustomFieldsUpdatesRecord updatedField) {
        updatedField.setRowId(dbField.getRowId());
        return updatedField;
    }

    /**
     * The value is saved first, then old selections are removed before new ones are written, so a
     * field never keeps selections from both edits.
     */
    private void applyUpdate(CustomFieldsUpdatesRecord updatedField, CustomFieldRecord customFieldRecord) {
        customFieldRecord.setInputtedValue(updatedField.getInputtedValue());
        customFieldRecord.save();

        deleteSelectedOptions(customFieldRecord);

        // The field is looked up again with the same source, id and job criteria, and its row id
        // links the new selection records.
        CustomFieldRecord field = findCustomField(updatedField);
        List<CustomFieldOptionRecord> options = findOptions(field);
        List<Long> selectedOptions = updatedField.getSelectedOptionsIdsList();
        // Only ids found among the field's own options become selections. For example, options 1,
        // 2 and 3 with selected ids [2, 9] save one record, for option 2; id 9 is dropped.
        for(int i=0; i < options.size(); i++) {
            CustomFieldOptionRecord option = options.get(i);
            if (selectedOptions.contains(option.getId())) {
                SelectedCustomFieldOptionRecord selectedOption = new SelectedCustomFieldOptionRecord();
                selectedOption.setCustomField_rowId(field.getRowId());
                selectedOption.setCustomFieldOption(option);
                selectedOption.save();
            }
        }
    }

    private void deleteSelectedOptions(CustomFieldRecord customFieldRecord) {
        // The selected options list is fetched again on each pass, and each entry's record is
        // deleted.
        for(int i = 0; i < customFieldRecord.getSelectedOptions().size(); i++ ) {
            SelectedCustomFieldOptionRecord selectedOption = customFieldRecord.getSelectedOptions().get(i);
            selectedOption.delete();
        }
    }

    private List<CustomFieldOptionRecord> findOptions(CustomFieldRecord field) {
        return SQLite.c().d(CustomFieldOptionRecord.class)
                .y(CustomFieldOptionRecord_Table.customField_rowId.d(field.getRowId()))
                .t();
    }

    private CustomFieldRecord findCustomField(CustomFieldsUpdatesRecord updatedField) {
        // Matches one CustomFieldRecord by custom field id, source and job pk together, the same
        // three keys the update record carries.
        return SQLite.c().d(CustomFieldRecord.class)
                .y(CustomFieldRecord_Table.id.d(updatedField.getCustomFieldId()))
                .v(CustomFieldRecord_Table.source.d(updatedField.getSource()))
                .v(CustomFieldRecord_Table.jobDetails_pk.d(updatedField.getJobDetails_pk()))
                .u();
    }

    @Override
    public void delete(CustomFieldsUpdatesRecord updatedField) {
        updatedField.delete();

        // Published after the delete, so subscribers for this source and job pair see the reloaded
        // list without the removed edit.
        d_2<String, String> key = new d_2<>(updatedField.getSource(), updatedField.getJobDetails_pk());
        updateSubject.g(new SimpleEntry<>(key, getAllForJob(key.a, key.b)));
    }

    @Override
    public List<CustomFieldsUpdatesRecord> getAllForJob(String source, String jobPk) {
        return SQLite.c().d(CustomFieldsUpdatesRecord.class)
                .y(CustomFieldsUpdatesRecord_Table.source.d(source))
                .v(CustomFieldsUpdatesRecord_Table.jobDetails_pk.d(jobPk))
                .A(CustomFieldsUpdatesRecord_Table.lastUpdate, true)
                .t();
    }

    @Override
    public f_2<List<CustomFieldsUpdatesRecord>> observeAllForJob(d_2<String, String> key) {
        return updateSubject.m(entry -> keyMatches(key, entry)).q(Entry::getValue).a();
    }

    private static Boolean keyMatches(d_2<String, String> key, Entry entry) {
        // Compares keys with equals on the pair, so both parts must match; a key with the same job
        // but another source does not match.
        return ((d_2<String, String>)entry.getKey()).equals(key);
    }

    private static SelectedCustomFieldOptionRecord toSelectedOption(CustomFieldRecord f, androidx.collection.d_2<CustomFieldOptionRecord> optionsById, Long optionId) {
        // Pairs the field's row id with the option found under optionId in the index built by
        // mergeUpdates.
        return new SelectedCustomFieldOptionRecord(f.getRowId(), optionsById.f(optionId));
    }

    /**
     * Returns a new list holding the same field objects in their original order. Fields that have
     * an update are changed in place, so callers' references see the merged values too.
     */
    public static List<CustomFieldRecord> mergeUpdates(List<CustomFieldRecord> fields, List<CustomFieldsUpdatesRecord> updates) {
        List<CustomFieldRecord> mergedFields = new ArrayList<>();
        // With no fields or no updates there is nothing to merge, so a plain copy of fields is
        // returned.
        if (fields.isEmpty() || updates.isEmpty()) {
            mergedFields.addAll(fields);
            return mergedFields;
        }

        androidx.collection.d_2<CustomFieldsUpdatesRecord> updatesById = new androidx.collection.d_2<>();
        for (CustomFieldsUpdatesRecord u : updates) {
            // Indexes updates by custom field id so that each field looks up its update by its own
            // id.
            updatesById.j(u.getCustomFieldId(), u);
        }

        for (CustomFieldRecord f : fields) {
            // Every field is added before the update check, so fields without an update still
            // appear, unchanged.
            mergedFields.add(f);
            if (updatesById.f(f.getId()) == null) continue;
            androidx.collection.d_2<CustomFieldOptionRecord> optionsById = new androidx.collection.d_2<>();
            // A field with no options is read as an empty list, so building the option index does
            // not need a null check.
            for (CustomFieldOptionRecord o : CommonUtils.nullToEmptyList(f.getOptions())) {
                optionsById.j(o.getId(), o);
            }

            CustomFieldsUpdatesRecord u = updatesById.f(f.getId());
            // For example, field 5 with an update holding value "x" and selected ids [10] ends
            // with value "x" and one selection, for option 10.
            f.setInputtedValue(u.getInputtedValue());
            // A null id list leaves the field's current selections untouched; only the inputted
            // value is replaced.
            if (u.getSelectedOptionsIdsList() != null) {
                f.setSelectedOptions(g_2.k0(u.getSelectedOptionsIdsList()).g0(optionId -> toSelectedOption(f, optionsById, optionId)).v(s0.b_2.c()));
            }
        }
        return mergedFields;
    }
}
