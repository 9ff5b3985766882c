/*
 * Sets the presenter field of a TextEditActivity directly, since both share a package.
 */
package com.briratro.work.ui.details.edit.parts;

import app.partedit.EditDialogListener;

public final class TextEditInjector {
    public static void injectPresenter(TextEditActivity activity, EditDialogListener presenter) {
        activity.presenter = presenter;
    }
}
