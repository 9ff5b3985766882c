package com.briratro.work.ui.details.fullmap;

import app.dashboard.PartsPresenter;

// Assigns the presenter to the map fragment.
public final class FullMapFragmentInjector {
    /**
     * Overwrites any presenter already set, and a null argument is stored as given.
     */
    public static void injectPresenter(DetailsMapFragment fragment, PartsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
