/*
 * Holds one option of a custom field as a DBFlow model row, copied from a CustomFieldOption and
 * tied to its parent through the parent record's rowId.
 */
package com.briratro.work.data.record.details;

import com.briratro.work.data.model.details.CustomFieldOption;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class CustomFieldOptionRecord extends BaseModel {

    /**
     * Defaults to 0 and is set by the table adapter's updateAutoIncrement; fillFrom never touches
     * it.
     */
    private int rowId;
    /**
     * The parent CustomFieldRecord's rowId, which CustomFieldRecord.getOptions filters on.
     */
    private int customField_rowId;

    private Long id;

    private String name;

    public CustomFieldOptionRecord() {
    }

    /**
     * Copies id and name from the model and links the option to its parent, so the parent's rowId
     * should already be assigned when this is called.
     */
    public void fillFrom(CustomFieldOption customFieldOption, int customFieldRowId) {
        this.id = customFieldOption.getId();
        this.name = customFieldOption.getName();
        this.customField_rowId = customFieldRowId;
    }

    @Override
    public String toString() {
        return "CustomFieldOptionRecord{" +
                "rowId=" + rowId +
                ", customField_rowId=" + customField_rowId +
                ", id=" + id +
                ", name='" + name + '\'' +
                "} " + super.toString();
    }

    public int getCustomField_rowId() {
        return customField_rowId;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRowId() {
        return rowId;
    }

    public void setCustomField_rowId(int customField_rowId) {
        this.customField_rowId = customField_rowId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }
}
