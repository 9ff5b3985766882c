/*
 * Turns a stored custom field record into display strings and flags. populate sets editable and
 * enabled from the caller's arguments and the record, and puts the capitalized field name in
 * value. It then fills values according to the field type, with a dash placeholder when there is
 * nothing to show. Types other than date, text, checkbox and dropdown leave values null.
 */
package app.jobstatus;

import app.model.converters.ISO8601WithoutTimezoneConverter;
import app.platform.DateUtils;
import app.util2.StringUtils;

import com.briratro.work.data.record.details.CustomFieldRecord;
import com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CustomFieldItem {
    public String value;
    public List<String> values;
    public boolean enabled = true;
    public boolean editable = false;

    public CustomFieldItem(CustomFieldRecord record, boolean readonly, boolean editDisabled) {
        populate(record, readonly, editDisabled);
    }

    private void populate(CustomFieldRecord record, boolean readonly, boolean editDisabled) {
        // Editing needs both the caller's permission (editDisabled false) and the record's own
        // canEdit flag.
        editable = isEditable(record, editDisabled);
        enabled = isEnabled(readonly);
        // value holds the field's name, not its entered data; the entered or selected data goes to
        // values.
        value = nameOf(record);

        applyValueByType(record);
    }

    /**
     * Selected entries with no linked option are skipped, so the list can be empty even though the
     * record has selections.
     */
    private List<String> selectedOptionNames(CustomFieldRecord record) {
        List<SelectedCustomFieldOptionRecord> selectedOptions = record.getSelectedOptions();
        List<String> texts = new ArrayList<>(selectedOptions.size());
        for (SelectedCustomFieldOptionRecord selectedOptionRecord : selectedOptions) {
            if (hasOption(selectedOptionRecord)) {
                texts.add(optionName(selectedOptionRecord));
            }
        }
        return texts;
    }

    private void applyDateValue(CustomFieldRecord record) {
        // An input the converter cannot parse yields null, and the placeholder is shown instead of
        // a date.
        Date date = ISO8601WithoutTimezoneConverter.instance.getFromString(record.getInputtedValue());
        values = Collections.singletonList(null == date ? StringUtils.dashPlaceholder() : DateUtils.formatDateTime(date));
    }

    private void applyTextValue(CustomFieldRecord record) {
        String inputtedValue = record.getInputtedValue();
        values = Collections.singletonList(
                StringUtils.isEmpty(inputtedValue)
                        ? StringUtils.dashPlaceholder()
                        : StringUtils.capitalizeSentences(inputtedValue)
        );
    }

    private void applyOptionValues(CustomFieldRecord record) {
        // Null or empty selections show a single placeholder, so selectedOptionNames is only
        // reached with a non-null list.
        values = hasSelectedOptions(record) ? selectedOptionNames(record) : emptyValues();
    }

    private void applyValueByType(CustomFieldRecord record) {
        switch (record.getType()) {
            case Date:
                applyDateValue(record);
                break;

            case FreeText:
            case LargeText:
                applyTextValue(record);
                break;

            case CheckBox:
            case Dropdown:
                applyOptionValues(record);
                break;

            // Any other type leaves values unset, so readers of values must handle null.
            default:
                break;
        }
    }

    private boolean hasSelectedOptions(CustomFieldRecord record) {
        return record.getSelectedOptions() != null && !record.getSelectedOptions().isEmpty();
    }

    private boolean isEditable(CustomFieldRecord record, boolean editDisabled) {
        return !editDisabled && record.getCanEdit();
    }

    private List<String> emptyValues() {
        return Collections.singletonList(StringUtils.dashPlaceholder());
    }

    private boolean isEnabled(boolean readonly) {
        return !readonly;
    }

    private String nameOf(CustomFieldRecord record) {
        return StringUtils.capitalizeSentences(record.getName());
    }

    private String optionName(SelectedCustomFieldOptionRecord selectedOptionRecord) {
        return StringUtils.capitalizeSentences(selectedOptionRecord.getCustomFieldOption().getName());
    }

    private boolean hasOption(SelectedCustomFieldOptionRecord selectedOptionRecord) {
        return selectedOptionRecord.getCustomFieldOption() != null;
    }
}
