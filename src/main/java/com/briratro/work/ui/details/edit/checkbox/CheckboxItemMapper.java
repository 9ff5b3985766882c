/*
 * Converts one custom-field option into the label and checked flag that a checkbox row shows.
 */
package com.briratro.work.ui.details.edit.checkbox;

import customfield.CustomFieldOption2;

class CheckboxItemMapper {

    static CheckboxItemState toState(CustomFieldOption2 option) {
        CheckboxItemState itemState = new CheckboxItemState();

        // A null option returns the empty state: text stays null and checked stays false, which
        // are the field defaults.
        if (option == null) {
            return itemState;
        }

        itemState.text = option.name;
        itemState.checked = option.selected;

        return itemState;
    }

}
