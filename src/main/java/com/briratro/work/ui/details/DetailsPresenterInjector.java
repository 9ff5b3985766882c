/*
 * Assigns the given TrackingView directly to a DetailsActivity's presenter field.
 */
package com.briratro.work.ui.details;

import app.ui.callbacks.TrackingView;

public final class DetailsPresenterInjector {
    public static void injectPresenter(DetailsActivity activity, TrackingView presenter) {
        activity.presenter = presenter;
    }
}
