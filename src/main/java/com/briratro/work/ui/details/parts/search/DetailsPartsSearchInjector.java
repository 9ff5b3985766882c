package com.briratro.work.ui.details.parts.search;

import app.ui.callbacks.PartEditView;

// Assigns the presenter to the search activity.
public final class DetailsPartsSearchInjector {
    /**
     * Overwrites any presenter already set, and a null argument is stored as given.
     */
    public static void injectPresenter(DetailsPartsSearchBaseActivity activity, PartEditView presenter) {
        activity.presenter = presenter;
    }
}
