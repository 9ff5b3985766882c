/*
 * Assigns a PartEditActivity's package-private presenter field directly, for injection code in
 * this package.
 */
package com.briratro.work.ui.details.edit.parts;

import app.invoice.edit.PartEditPresenter;

public final class PartEditInjector {

    public static void setPresenter(PartEditActivity activity, PartEditPresenter presenter) {
        activity.presenter = presenter;
    }
}
