/*
 * Writes a presenter into StatusJobButton's package-private field so injection can set it from
 * outside.
 */
package com.briratro.work.ui.details.status;

import app.ui.callbacks.ItemListView;

public final class StatusJobButtonInjector {

    public static void injectPresenter(StatusJobButton instance, ItemListView presenter) {
        instance.presenter = presenter;
    }

}
