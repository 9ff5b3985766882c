package com.briratro.work.ui.details.edit.signature;

import presentation.DetailsEditSignaturePresenter;

/**
 * Assigns the presenter directly into the activity's package-visible field; this must happen
 * before setUpViews, which calls attachView and load on it.
 */
public final class DetailsEditSignatureInjector {
    public static void injectPresenter(DetailsEditSignatureBaseActivity activity, DetailsEditSignaturePresenter presenter) {
        activity.presenter = presenter;
    }
}
