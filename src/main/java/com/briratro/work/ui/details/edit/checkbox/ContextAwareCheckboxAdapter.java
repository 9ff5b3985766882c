/*
 * Adapter subclass that takes a Context when it is created and copies it into the inherited
 * context field, which the parent adapter uses to build row views.
 */
package com.briratro.work.ui.details.edit.checkbox;

import android.content.Context;

public final class ContextAwareCheckboxAdapter extends DetailsCustomFieldCheckboxAdapter
{

    private Context context2;

    /**
     * The constructor is private, so create is the only way in. The copy runs here, so context is
     * set before any row view is made.
     */
    private ContextAwareCheckboxAdapter(Context context) {
        this.context2 = context;
        this.copyContext();
    }

    public static ContextAwareCheckboxAdapter create(Context context) {
        ContextAwareCheckboxAdapter result = new ContextAwareCheckboxAdapter(context);
        return result;
    }

    private void copyContext() {
        context = context2;
    }
}
