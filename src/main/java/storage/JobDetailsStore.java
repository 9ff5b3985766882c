package storage;

import a0.d_2;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.briratro.work.data.model.details.CustomField;
import com.briratro.work.data.model.details.CustomFieldOption;
import com.briratro.work.data.model.details.WorkOwnerType;
import com.briratro.work.data.record.details.CustomFieldOptionRecord;
import com.briratro.work.data.record.details.CustomFieldRecord;
import com.briratro.work.data.record.details.CustomFieldRecord_Table;
import com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord;
import com.raizlabs.android.dbflow.config.c_2;

import fe.f_2;

import java.util.AbstractMap.SimpleEntry;
import java.util.List;
import java.util.Map.Entry;

/**
 * The job details store with the custom fields of jobs, clients, sites and equipment. A field is
 * kept with its options and the options selected on it; saving the fields of an owner replaces
 * the ones stored before.
 */
public class JobDetailsStore extends app.data.repository.JobDetailsStore
        implements repository.SyncRecordRepository, repository.WorkRepository, app.work.repository.JobQueue,
        app.work.repository.PartRepository, app.work.repository.WorkRepository {

    /**
     * Keys pair the owner with the job pk; each emission is the full list for that pair.
     */
    private final te.b_2<Entry<d_2<WorkOwnerType, String>, List<CustomFieldRecord>>> customFieldsSubject = te.b_2.K();

    public JobDetailsStore(c_2 database) {
        super(database);
    }

    @Override
    public List<CustomFieldRecord> getCustomFields(WorkOwnerType owner, String jobPk) {
        return SQLite.c().d(CustomFieldRecord.class)
                .y(CustomFieldRecord_Table.source.d(owner.toString()))
                .v(CustomFieldRecord_Table.jobDetails_pk.d(jobPk))
                .t();
    }

    @Override
    public List<CustomFieldRecord> getEquipmentCustomFields(String jobPk, Long equipmentId) {
        return SQLite.c().d(CustomFieldRecord.class)
                .y(CustomFieldRecord_Table.source.d(WorkOwnerType.Equipment.toString()))
                .v(CustomFieldRecord_Table.jobDetails_pk.d(jobPk))
                .v(CustomFieldRecord_Table.equipmentId.d(equipmentId))
                .t();
    }

    @Override
    public CustomFieldRecord getCustomField(WorkOwnerType owner, Long customFieldId, String jobPk) {
        return SQLite.c().d(CustomFieldRecord.class)
                .y(CustomFieldRecord_Table.id.d(customFieldId))
                .v(CustomFieldRecord_Table.source.d(owner.toString()))
                .v(CustomFieldRecord_Table.jobDetails_pk.d(jobPk))
                .u();
    }

    @Override
    public void saveCustomFields(WorkOwnerType owner, String jobPk, List<CustomField> customFields) {
        // One transaction, so that another save of these fields runs wholly before or after it.
        databaseConfig.f(database -> {
            for (CustomFieldRecord stored : getCustomFields(owner, jobPk)) {
                deleteWithOptions(stored);
            }
            for (CustomField customField : customFields) {
                saveWithOptions(customField, jobPk, null, owner);
            }
        });
        publish(owner, jobPk);
    }

    /**
     * The custom fields of one piece of equipment on the job.
     */
    @Override
    public void saveCustomFields(String pk, Long id, List<CustomField> customFields) {
        databaseConfig.f(database -> {
            for (CustomFieldRecord stored : getEquipmentCustomFields(pk, id)) {
                deleteWithOptions(stored);
            }
            for (CustomField customField : customFields) {
                saveWithOptions(customField, pk, id, WorkOwnerType.Equipment);
            }
        });
        publish(WorkOwnerType.Equipment, pk);
    }

    @Override
    public void updateCustomField(CustomFieldRecord customField) {
        customField.save();
        publish(customField.getSourceEnum(), customField.getJobDetails_pk());
    }

    @Override
    public void deleteCustomField(CustomFieldRecord customField) {
        deleteWithOptions(customField);
        publish(customField.getSourceEnum(), customField.getJobDetails_pk());
    }

    @Override
    public f_2<List<CustomFieldRecord>> observeCustomFields(d_2<WorkOwnerType, String> key) {
        // Saves publish on the saving thread (the queue's); the screens showing the fields take them on the main thread.
        return customFieldsSubject.m(entry -> entry.getKey().equals(key)).q(Entry::getValue).s(he.a_2.b());
    }

    private void publish(WorkOwnerType owner, String jobPk) {
        customFieldsSubject.g(new SimpleEntry<>(new d_2<>(owner, jobPk), getCustomFields(owner, jobPk)));
    }

    /**
     * The field is saved first, so that its options can refer to the rowId it was given.
     */
    private void saveWithOptions(CustomField customField, String jobPk, Long equipmentId, WorkOwnerType owner) {
        CustomFieldRecord record = new CustomFieldRecord();
        record.fillFrom(customField, jobPk, equipmentId, owner);
        record.save();
        if (customField.getOptions() == null) {
            return;
        }
        List<Long> selectedValues = customField.getSelectedValues();
        for (CustomFieldOption option : customField.getOptions()) {
            CustomFieldOptionRecord optionRecord = new CustomFieldOptionRecord();
            optionRecord.fillFrom(option, record.getRowId());
            optionRecord.save();
            if (selectedValues != null && selectedValues.contains(optionRecord.getId())) {
                new SelectedCustomFieldOptionRecord(record.getRowId(), optionRecord).save();
            }
        }
    }

    private void deleteWithOptions(CustomFieldRecord record) {
        for (SelectedCustomFieldOptionRecord selected : record.getSelectedOptions()) {
            selected.delete();
        }
        for (CustomFieldOptionRecord option : record.getOptions()) {
            option.delete();
        }
        record.delete();
    }
}
