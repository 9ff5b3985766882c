/*
 * Sets the presenter field of a TaxRateEditActivity directly, since both share a package.
 */
package com.briratro.work.ui.details.edit.parts;

import app.partedit.PartsListener;

public final class TaxRateEditInjector {
    public static void injectPresenter(TaxRateEditActivity activity, PartsListener presenter) {
        activity.presenter = presenter;
    }
}
