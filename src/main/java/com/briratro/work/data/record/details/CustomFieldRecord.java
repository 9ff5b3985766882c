/*
 * Holds one custom field as a DBFlow model row, filled from a CustomField and tagged with the
 * owning job, an optional equipment id and the owner type. Its option and selected-option lists
 * are not stored in this row. Instead the getters fetch them from their own tables by matching
 * each table's customField_rowId column to this record's rowId, and they cache the result in the
 * fields.
 */
package com.briratro.work.data.record.details;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.briratro.work.data.model.details.CustomField;
import com.briratro.work.data.model.details.WorkOwnerType;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class CustomFieldRecord extends BaseModel {

    /**
     * The key the option tables filter on; while it is still 0 (the default), the lookups match
     * only children stored with 0.
     */
    private int rowId;

    private Long id;

    /**
     * Holds owner.toString() from fillFrom, and getSourceEnum converts it back.
     */
    private String source;
    private String jobDetails_pk;
    private Long equipmentId;

    private String name;

    private CustomField.FieldType type;

    private Boolean canEdit;

    private String inputtedValue;

    /**
     * Cache for getSelectedOptions; null means not yet loaded.
     */
    List<SelectedCustomFieldOptionRecord> selectedOptions;

    List<CustomFieldOptionRecord> options;

    public CustomFieldRecord() {
    }

    /**
     * Overload for fields with no equipment, so equipmentId is stored as null.
     */
    public void fillFrom(CustomField customField, String jobId, WorkOwnerType owner) {
        fillFrom(customField, jobId, null, owner);
    }

    // Loaded from the database when not set or empty
    public List<CustomFieldOptionRecord> getOptions() {
        // An empty list is treated like null, so a field with no options queries again on every
        // call.
        if (options == null || options.isEmpty()) {
            options = SQLite.c()
                    .d(CustomFieldOptionRecord.class)
                    .y(CustomFieldOptionRecord_Table.customField_rowId.d(rowId))
                    .t();
        }
        return options;
    }

    // Loaded from the database when not set
    public List<SelectedCustomFieldOptionRecord> getSelectedOptions() {
        // Only null triggers the query, so an empty selection is kept once it has been loaded or
        // set.
        if (selectedOptions == null) {
            selectedOptions = SQLite.c()
                    .d(SelectedCustomFieldOptionRecord.class)
                    .y(SelectedCustomFieldOptionRecord_Table.customField_rowId.d(rowId))
                    .t();
        }
        return selectedOptions;
    }

    @Override
    public String toString() {
        // Prints the cached lists as they are, so unloaded lists show as null; it never triggers
        // the lazy queries.
        return "CustomFieldRecord{" +
                "selectedOptions=" + selectedOptions +
                ", options=" + options +
                ", rowId=" + rowId +
                ", id=" + id +
                ", source='" + source + '\'' +
                ", jobDetails_pk='" + jobDetails_pk + '\'' +
                ", equipmentId=" + equipmentId +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", canEdit=" + canEdit +
                ", inputtedValue='" + inputtedValue + '\'' +
                "} " + super.toString();
    }

    public void fillFrom(CustomField customField, String jobDetails_pk, Long equipmentId, WorkOwnerType owner) {
        this.id = customField.getId();
        this.name = customField.getName();
        this.type = customField.getType();
        this.canEdit = customField.getCanEdit();
        this.inputtedValue = customField.getInputtedValue();
        this.jobDetails_pk = jobDetails_pk;
        this.equipmentId = equipmentId;
        // getSourceEnum can read this back only if the owner's toString returns its constant name.
        this.source = owner.toString();
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public Long getEquipmentId() {
        return equipmentId;
    }

    public Long getId() {
        return id;
    }

    public String getInputtedValue() {
        return inputtedValue;
    }

    public String getJobDetails_pk() {
        return jobDetails_pk;
    }

    public String getName() {
        return name;
    }

    public int getRowId() {
        return rowId;
    }

    public String getSource() {
        return source;
    }

    public WorkOwnerType getSourceEnum() {
        // Enum valueOf throws IllegalArgumentException for a string that is not a constant name,
        // and NullPointerException when source is null.
        return WorkOwnerType.valueOf(source);
    }

    public CustomField.FieldType getType() {
        return type;
    }

    public Boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setEquipmentId(Long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInputtedValue(String inputtedValue) {
        this.inputtedValue = inputtedValue;
    }

    public void setJobDetails_pk(String jobDetails_pk) {
        this.jobDetails_pk = jobDetails_pk;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(List<CustomFieldOptionRecord> options) {
        this.options = options;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setSelectedOptions(List<SelectedCustomFieldOptionRecord> selectedOptions) {
        this.selectedOptions = selectedOptions;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(CustomField.FieldType type) {
        this.type = type;
    }
}
