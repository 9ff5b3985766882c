/*
 * Describes one custom field: its id, name, kind, edit permission, a free-text value, the ids of
 * the selected values and the options to choose from. FieldType pairs each kind with a fixed
 * integer code. isValid checks the required fields and the options, and the static allValid and
 * anyInvalid apply that check to a whole list. equals and hashCode cover the seven fields declared
 * here and do not call the superclass versions.
 */
package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.model.converters.CustomFieldEnumConverter;
import app.util2.Logger2;

import java.util.List;

@JsonObject
public class CustomField extends com.raizlabs.android.dbflow.structure.b_2 {

    /**
     * Each kind has a fixed integer code from 1 to 5; no kind uses 0.
     */
    public enum FieldType {
        CheckBox(1),
        Dropdown(2),
        FreeText(3),
        LargeText(4),
        Date(5);

        private final int value;

        /**
         * Searches the five constants in order and returns null for an unknown code instead of
         * throwing. Example: fromValue(4) gives LargeText and fromValue(0) gives null.
         */
        public static FieldType fromValue(int value) {
            for (FieldType fieldType : values()) {
                if (fieldType.getValue() == value) {
                    return fieldType;
                }
            }
            return null;
        }

        private FieldType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    @JsonField(name = "id")
    private Long id;
    @JsonField(name = "name")
    private String name;
    @JsonField(name = "type", typeConverter = CustomFieldEnumConverter.class)
    private FieldType type;
    @JsonField(name = "canEdit")
    private Boolean canEdit;
    @JsonField(name = "inputtedValue")
    private String inputtedValue;
    @JsonField(name = "selectedValues")
    private List<Long> selectedValues;
    @JsonField(name = "options")
    private List<CustomFieldOption> options;

    /**
     * A null list counts as not valid, while an empty list counts as valid. Otherwise the first
     * element whose isInvalid is true ends the scan with false. Example: if the second field in a
     * list has a null name, the method returns false without checking the rest.
     */
    public static boolean allValid(List<CustomField> customFields) {
        if (customFields == null) {
            return false;
        }

        if (customFields.isEmpty()) {
            return true;
        }

        for (int i = 0; i < customFields.size(); i++) {
            if (customFields.get(i).isInvalid()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CustomField that = (CustomField) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        // Enum constants are singletons, so comparing references is enough and also handles null.
        if (type != that.type) return false;
        if (canEdit != null ? !canEdit.equals(that.canEdit) : that.canEdit != null) return false;
        if (inputtedValue != null ? !inputtedValue.equals(that.inputtedValue) : that.inputtedValue != null)
            return false;
        // List equality goes element by element in order, so the same ids in a different order
        // make two fields unequal.
        if (selectedValues != null ? !selectedValues.equals(that.selectedValues) : that.selectedValues != null)
            return false;
        return options != null ? options.equals(that.options) : that.options == null;

    }

    @Override
    public int hashCode() {
        // Null fields count as 0. An enum's hashCode is based on identity, so the hash of a field
        // with a type set can differ between runs of the program.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (canEdit != null ? canEdit.hashCode() : 0);
        result = 31 * result + (inputtedValue != null ? inputtedValue.hashCode() : 0);
        result = 31 * result + (selectedValues != null ? selectedValues.hashCode() : 0);
        result = 31 * result + (options != null ? options.hashCode() : 0);
        return result;
    }

    /**
     * Requires id, name, type and canEdit; inputtedValue and selectedValues may be null. Options
     * may be null too, but when present CustomFieldOption.areAllValid must accept them. Either
     * failure sends this record's text to Logger2.debug and returns false.
     */
    public boolean isValid() {
        if (this.id == null ||
                this.name == null ||
                this.type == null ||
                this.canEdit == null
                ) {
            Logger2.debug("CustomField", "CustomField is not valid: " + this);
            return false;
        }
        if (this.options != null && !CustomFieldOption.areAllValid(this.options)) {
            Logger2.debug("CustomField", "CustomField is not valid: " + this);
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        // Labels the text CustomFieldRecord and appends the superclass's own toString, so the
        // output changes whenever that superclass's output does.
        return "CustomFieldRecord{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", canEdit=" + canEdit +
                ", inputtedValue='" + inputtedValue + '\'' +
                ", selectedValues=" + selectedValues +
                ", options=" + options +
                "} " + super.toString();
    }

    /**
     * The exact negation of allValid, so a null list counts as having an invalid entry.
     */
    public static boolean anyInvalid(List<CustomField> customFields) {
        return !allValid(customFields);
    }

    public List<Long> getSelectedValues() {
        return selectedValues;
    }

    public boolean isInvalid() {
        return !isValid();
    }

    /**
     * The list reference is kept as passed. Later changes to that list also change this field's
     * equals and hashCode results.
     */
    public void setSelectedValues(List<Long> selectedValues) {
        this.selectedValues = selectedValues;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public Long getId() {
        return id;
    }

    public String getInputtedValue() {
        return inputtedValue;
    }

    public String getName() {
        return name;
    }

    public List<CustomFieldOption> getOptions() {
        return options;
    }

    public FieldType getType() {
        return type;
    }

    public void setCanEdit(Boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInputtedValue(String inputtedValue) {
        this.inputtedValue = inputtedValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(List<CustomFieldOption> options) {
        this.options = options;
    }

    public void setType(FieldType type) {
        this.type = type;
    }
}
