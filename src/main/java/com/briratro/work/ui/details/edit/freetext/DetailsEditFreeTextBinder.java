/*
 * Assigns a free-text editor's presenter from outside the activity through its package-private
 * field.
 */
package com.briratro.work.ui.details.edit.freetext;

import app.invoice.edit.TextFieldPresenter;

public final class DetailsEditFreeTextBinder {
    public static void setPresenter(DetailsEditFreeTextBase activity, TextFieldPresenter presenter) {
        activity.presenter = (presenter);
    }
}
