/*
 * Sets the checkbox screen's presenter field from outside its class; this must run before
 * setUpViews binds the presenter.
 */
package com.briratro.work.ui.details.edit.checkbox;

import app.invoice.edit.MultiChoiceFieldPresenter;

public final class DetailsCustomFieldCheckboxInjector {

    public static void setPresenter(DetailsCustomFieldCheckboxActivityBase target, MultiChoiceFieldPresenter presenter) {
        target.presenter6 = presenter;
    }

}
