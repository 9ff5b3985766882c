/*
 * Holds one pending local change to a job's custom field as a DBFlow model row. It records the
 * typed value, the chosen option ids, the job pk, the field id and its source. fillFrom takes a
 * snapshot of a CustomFieldRecord, and the selected options are flattened into a JSON array string
 * of ids. getSelectedOptionsIdsList and setSelectedOptionsIdsList convert between that string and
 * a List<Long> through LoganSquare, logging errors instead of throwing. The sync status starts as
 * NOT_SYNCED, and refreshLastUpdate stamps the change time.
 */
package com.briratro.work.data.record.updates;

import com.bluelinelabs.logansquare.LoganSquare;
import com.briratro.work.data.model.details.WorkOwnerType;
import com.briratro.work.data.record.details.CustomFieldOptionRecord;
import com.briratro.work.data.record.details.CustomFieldRecord;
import com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord;
import com.raizlabs.android.dbflow.structure.BaseModel;

import app.util2.Logger2;
import app.util2.StringUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import stream.Collectors;
import stream.ListBuilder;

public class CustomFieldsUpdatesRecord extends BaseModel {

    private static final String TAG = "CustomFieldsUpdatesRecord";

    /**
     * Package-private, unlike the other fields, and set directly by fillFrom, so it can carry the
     * custom field's own row id.
     */
    int rowId;
    private String jobDetails_pk;
    private long customFieldId;
    private String source;
    private UpdateSyncStatus updateSyncStatus = UpdateSyncStatus.NOT_SYNCED;
    private long lastUpdate;
    private String inputtedValue;
    // JSON array of the selected option ids
    private String selectedOptionsIds;

    /**
     * Copies every identifying and value field from the custom field but leaves updateSyncStatus
     * and lastUpdate untouched. The caller must refresh the timestamp separately.
     */
    public void fillFrom(CustomFieldRecord customField) {
        this.rowId = customField.getRowId();
        this.customFieldId = customField.getId();
        this.source = customField.getSource();
        this.jobDetails_pk = customField.getJobDetails_pk();

        this.inputtedValue = customField.getInputtedValue();

        // Each selected-option record is reduced to its option and then to that option's id. For
        // example, two selections pointing at options 7 and 9 become [7, 9].
        List<Long> selectedOptions = ListBuilder
                .of(customField.getSelectedOptions())
                .map(SelectedCustomFieldOptionRecord::getCustomFieldOption)
                .map(CustomFieldOptionRecord::getId)
                .collect(Collectors.toList());

        // Goes through the serializing setter so the stored form is always the JSON string read
        // back by getSelectedOptionsIdsList.
        this.setSelectedOptionsIdsList(selectedOptions);
    }

    public List<Long> getSelectedOptionsIdsList() {
        List<Long> ids = Collections.emptyList();
        // A null or empty string yields the shared empty list without parsing. That list is
        // immutable, so callers must copy it before adding.
        if (StringUtils.isEmpty(selectedOptionsIds)) {
            return ids;
        }
        try {
            // A malformed string is logged and the empty list is kept as the result, so readers
            // never see an exception.
            ids = LoganSquare.parseList(this.selectedOptionsIds, Long.class);
        } catch (Exception e) {
            Logger2.exception(TAG, e);
        }
        return ids;
    }

    public void setSelectedOptionsIdsList(List<Long> selectedOptionsIds) {
        String value;
        try {
            // On a serialization failure, "[]" is stored, which the getter later parses back to an
            // empty list.
            value = LoganSquare.serialize(selectedOptionsIds, Long.class);
        } catch (Exception e) {
            Logger2.exception(TAG, e);
            value = "[]";
        }
        this.selectedOptionsIds = value;
    }

    @Override
    public String toString() {
        return "CustomFieldsUpdatesRecord{" +
                "rowId=" + rowId +
                ", customFieldId=" + customFieldId +
                ", source='" + source + '\'' +
                ", jobDetails_pk='" + jobDetails_pk + '\'' +
                ", inputtedValue='" + inputtedValue + '\'' +
                ", selectedOptionsIds='" + selectedOptionsIds + '\'' +
                ", updateSyncStatus=" + updateSyncStatus +
                ", lastUpdate=" + lastUpdate +
                "} " + super.toString();
    }

    public long getCustomFieldId() {
        return customFieldId;
    }

    public String getInputtedValue() {
        return inputtedValue;
    }

    public String getJobDetails_pk() {
        return jobDetails_pk;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public int getRowId() {
        return rowId;
    }

    public String getSelectedOptionsIds() {
        return selectedOptionsIds;
    }

    public String getSource() {
        return source;
    }

    public WorkOwnerType getSourceEnum() {
        // Throws IllegalArgumentException if source is not a WorkOwnerType constant name, and
        // fails on a null source, so it needs a source set by fillFrom or setSource.
        return WorkOwnerType.valueOf(source);
    }

    public UpdateSyncStatus getUpdateSyncStatus() {
        return updateSyncStatus;
    }

    public void refreshLastUpdate() {
        lastUpdate = new Date().getTime();
    }

    public void setCustomFieldId(long customFieldId) {
        this.customFieldId = customFieldId;
    }

    public void setInputtedValue(String inputtedValue) {
        this.inputtedValue = inputtedValue;
    }

    public void setJobDetails_pk(String jobDetails_pk) {
        this.jobDetails_pk = jobDetails_pk;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setSelectedOptionsIds(String selectedOptionsIds) {
        this.selectedOptionsIds = selectedOptionsIds;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUpdateSyncStatus(UpdateSyncStatus updateSyncStatus) {
        this.updateSyncStatus = updateSyncStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CustomFieldsUpdatesRecord that = (CustomFieldsUpdatesRecord) o;

        if (rowId != that.rowId) return false;
        if (customFieldId != that.customFieldId) return false;
        if (lastUpdate != that.lastUpdate) return false;
        if (source != null ? !source.equals(that.source) : that.source != null) return false;
        if (jobDetails_pk != null ? !jobDetails_pk.equals(that.jobDetails_pk) : that.jobDetails_pk != null)
            return false;
        if (inputtedValue != null ? !inputtedValue.equals(that.inputtedValue) : that.inputtedValue != null)
            return false;
        // Option ids are compared as raw JSON text, so the same ids in a different order, such as
        // [1,2] versus [2,1], count as different.
        if (selectedOptionsIds != null ? !selectedOptionsIds.equals(that.selectedOptionsIds) : that.selectedOptionsIds != null)
            return false;
        return updateSyncStatus == that.updateSyncStatus;
    }

    @Override
    public int hashCode() {
        int result = rowId;
        // Each long is folded to 32 bits by XORing its high and low halves before being mixed in
        // with the factor 31.
        result = 31 * result + (int) (customFieldId ^ (customFieldId >>> 32));
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result + (jobDetails_pk != null ? jobDetails_pk.hashCode() : 0);
        result = 31 * result + (inputtedValue != null ? inputtedValue.hashCode() : 0);
        result = 31 * result + (selectedOptionsIds != null ? selectedOptionsIds.hashCode() : 0);
        result = 31 * result + (updateSyncStatus != null ? updateSyncStatus.hashCode() : 0);
        result = 31 * result + (int) (lastUpdate ^ (lastUpdate >>> 32));
        return result;
    }
}
