/*
 * Sets the dropdown screen's presenter field from outside; it must happen before setUpViews binds
 * it.
 */
package com.briratro.work.ui.details.edit.dropdown;

import choice.ChoiceFieldContract;

public final class DetailsEditCustomFieldDropdownInjector {

    public static void setPresenter(DetailsEditCustomFieldDropdownActivityBase target, ChoiceFieldContract presenter) {
        target.presenter7 = presenter;
    }

}
