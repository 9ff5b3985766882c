/*
 * Concrete checkbox row built in code. create constructs the view and then calls onFinishInflate
 * by hand, which inflates the row layout into the view once and passes the view to its helper. x1
 * takes the checkbox from that layout.
 */
package com.briratro.work.ui.details.edit.checkbox;

import android.content.Context;
import android.view.View;

import com.briratro.mobile.work.R;

public final class DetailsCustomFieldCheckboxItemViewImpl extends DetailsCustomFieldCheckboxItemView implements yd.a_2, yd.b_2 {

    private boolean attached = false;
    private final yd.c_2 injectionHelper = new yd.c_2();

    public DetailsCustomFieldCheckboxItemViewImpl(Context context) {
        super(context);
        initView();
    }

    public static DetailsCustomFieldCheckboxItemView create(Context context) {
        DetailsCustomFieldCheckboxItemViewImpl result = new DetailsCustomFieldCheckboxItemViewImpl(context);
        // The view is not inflated from XML, so onFinishInflate is called here to load its
        // children before the adapter touches checkBox.
        result.onFinishInflate();
        return result;
    }

    private void initView() {
        yd.c_2 previousContext = yd.c_2.c(injectionHelper);
        yd.c_2.b(this);
        yd.c_2.c(previousContext);
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second call from inflating the layout again; the parent's
        // onFinishInflate still runs on every call.
        if (attached == false) {
            attached = true;
            // Inflating with this view as root adds the row layout as this view's own children.
            inflate(getContext(), R.layout.details_custom_field_checkbox_item, this);
            injectionHelper.a(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T d0(int resId) {
        //noinspection unchecked
        return (T) findViewById(resId);
    }

    @Override
    public void x1(yd.a_2 viewFinder) {
        checkBox = viewFinder.d0(R.id.details_custom_field_checkbox);
    }

}
