/*
 * Writes a presenter into StatusButtonsBar's package-private field so injection can set it from
 * outside the class.
 */
package com.briratro.work.ui.details.status;

import app.invoice.edit.StatusButtonsPresenter;

public final class StatusButtonsBarInjector {

    public static void injectPresenter(StatusButtonsBar instance, StatusButtonsPresenter presenter) {
        instance.presenter = presenter;
    }

}
