/*
 * Holds one selected option of a custom field: its own auto-increment rowId, a reference to the
 * chosen CustomFieldOptionRecord, and the rowId of the owning custom field as a plain int.
 */
package com.briratro.work.data.record.details;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class SelectedCustomFieldOptionRecord extends BaseModel {
    private int rowId;
    private CustomFieldOptionRecord customFieldOption;
    private int customField_rowId;

    /**
     * rowId stays 0 until an insert through the table adapter writes the generated key back into
     * the model.
     */
    public SelectedCustomFieldOptionRecord(int customField_rowId, CustomFieldOptionRecord customFieldOption) {
        this.customField_rowId = customField_rowId;
        this.customFieldOption = customFieldOption;
    }

    /**
     * Used by the adapter's newInstance before loadFromCursor fills the fields.
     */
    public SelectedCustomFieldOptionRecord() {
    }

    public CustomFieldOptionRecord getCustomFieldOption() {
        return customFieldOption;
    }

    public int getCustomField_rowId() {
        return customField_rowId;
    }

    public int getRowId() {
        return rowId;
    }

    public void setCustomFieldOption(CustomFieldOptionRecord customFieldOption) {
        this.customFieldOption = customFieldOption;
    }

    public void setCustomField_rowId(int customField_rowId) {
        this.customField_rowId = customField_rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }


    /**
     * Nests the option's own toString and appends the superclass string after the closing brace.
     */
    @Override
    public String toString() {
        return "SelectedCustomFieldOptionRecord{" +
                "rowId=" + rowId +
                ", customFieldOption=" + customFieldOption +
                ", customField_rowId=" + customField_rowId +
                "} " + super.toString();
    }
}
