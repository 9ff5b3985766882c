package app.fieldupdates;

import app.analytics.EventListener;
import app.callback3.CustomFieldRecordCallback;
import app.callback3.JobDetailsLoadCallback;
import app.data.merge.UpdatesMerger;
import app.data.updates.CustomFieldsUpdatesDao;
import app.jobs.UpdateCustomFieldJob;
import app.util2.AnalyticsEventBuilder;
import app.work.repository.JobDetailsRepository;
import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.WorkOwnerType;
import com.briratro.work.data.record.details.CustomFieldRecord;
import com.briratro.work.data.record.updates.CustomFieldsUpdatesRecord;
import sync.Context2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An edit of one custom field of a work: onError names the work, loadJobDetails hands the field
 * with its stored edits applied to the editor, onLoaded stores the edited value as an update row,
 * and onComplete queues the job that sends that row.
 */
public abstract class CustomFieldEdits<T> implements JobDetailsLoadCallback<T> {

    private final wc.a_2<JobDetailsRepository> repositoryProvider;
    private final wc.a_2<CustomFieldsUpdatesDao> updatesProvider;
    private final wc.a_2<Context2> jobManagerProvider;
    private final EventListener analytics;
    private WorkInfo work;
    private CustomFieldRecord currentRecord;
    private CustomFieldsUpdatesRecord lastUpdate;

    protected CustomFieldEdits(wc.a_2<JobDetailsRepository> repositoryProvider,
                               wc.a_2<CustomFieldsUpdatesDao> updatesProvider,
                               wc.a_2<Context2> jobManagerProvider,
                               EventListener analytics) {
        this.repositoryProvider = repositoryProvider;
        this.updatesProvider = updatesProvider;
        this.jobManagerProvider = jobManagerProvider;
        this.analytics = analytics;
    }

    /**
     * Writes the edited value into the update row, which starts as a copy of the field.
     */
    protected abstract void applyValue(CustomFieldsUpdatesRecord update, T value);

    @Override
    public void onError(WorkInfo work) {
        this.work = work;
    }

    @Override
    public void loadJobDetails(WorkOwnerType ownerType, Long customFieldId, CustomFieldRecordCallback callback) {
        lastUpdate = null;
        currentRecord = repositoryProvider.get().getCustomField(ownerType, customFieldId, work.getWorkPk());
        if (currentRecord == null) {
            callback.onCustomFieldRecord(null);
            return;
        }
        List<CustomFieldsUpdatesRecord> updates = updatesProvider.get()
                .getAllForJob(currentRecord.getSource(), currentRecord.getJobDetails_pk());
        List<CustomFieldRecord> merged = UpdatesMerger.merge(Collections.singletonList(currentRecord), updates);
        currentRecord = merged.get(0);
        callback.onCustomFieldRecord(currentRecord);
    }

    @Override
    public void onLoaded(T value) {
        CustomFieldsUpdatesRecord update = new CustomFieldsUpdatesRecord();
        update.fillFrom(currentRecord);
        // fillFrom copies the field's row id; the update row gets its own on insert.
        update.setRowId(0);
        applyValue(update, value);
        update.refreshLastUpdate();
        updatesProvider.get().insert(update);
        lastUpdate = update;
    }

    @Override
    public void onComplete() {
        if (lastUpdate == null) {
            return;
        }
        trackUpdateEvent();
        // The row id is read after the insert, which assigns it.
        jobManagerProvider.get().addJob(new UpdateCustomFieldJob(work.getWorkPk(), lastUpdate.getRowId()));
        lastUpdate = null;
    }

    private void trackUpdateEvent() {
        Map<Integer, String> customFieldTags = new HashMap<>();
        customFieldTags.put(R.string.analytics_custom_field_name_tag, currentRecord.getName());
        analytics.onEvent(new AnalyticsEventBuilder().forWork(work), R.string.analytics_custom_field_path,
                R.string.analytics_update_custom_field_event, customFieldTags);
    }
}
