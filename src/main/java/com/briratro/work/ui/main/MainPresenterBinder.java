/*
 * Assigns a presenter to the activity's package-private presenter21 field from outside the
 * activity.
 */
package com.briratro.work.ui.main;

import app.jobdetails.MainPresenterContract;

public final class MainPresenterBinder {
    public static void injectPresenter(MainActivityBase activity, MainPresenterContract presenter) {
        activity.presenter21 = presenter;
    }
}
