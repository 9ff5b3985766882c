package app.details.overview;

import app.ui.callbacks.WorkerDetailsView;

/**
 * The presenter must be set before the views are bound, because setupViews uses it.
 */
public final class WorkOverviewPresenterBinder {

    public static void setPresenter(final WorkOverviewFragment fragment, final WorkerDetailsView presenter) {
        fragment.presenter = presenter;
    }
}
