/*
 * Builds an OptionListAdapter whose inherited context field is set from the given Context, which
 * createItemView needs to create row views; instances come only from the static create method.
 */
package app.ui;

import android.content.Context;

public final class DefaultOptionListAdapter extends OptionListAdapter {

    public static DefaultOptionListAdapter create(Context appContext) {
        return new DefaultOptionListAdapter(appContext);
    }

    private Context appContext;

    private DefaultOptionListAdapter(Context appContext) {
        this.appContext = appContext;
        // The context must be copied into the superclass field here, because OptionListAdapter
        // reads only its own context field when creating rows.
        attachContext();
    }

    private void attachContext() {
        this.context = appContext;
    }
}
