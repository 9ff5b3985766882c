/*
 * Inflates details_activity_actions into this JobDetailsLayout on the first onFinishInflate, then
 * calls injector.a with itself. Its d0 looks up ids with findViewById within this view.
 */
package com.briratro.work.ui.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.briratro.mobile.work.R;

import jobdetails.view.JobDetailsLayout;

public final class DetailsHeaderActions_ extends JobDetailsLayout
    implements yd.a_2
{

    private boolean inflated = false;

    private final yd.c_2 injector = new yd.c_2();

    public DetailsHeaderActions_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    private void injectDependencies() {
        yd.c_2 injectorParent = yd.c_2.c(injector);
        yd.c_2.c(injectorParent);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second onFinishInflate from adding the layout's children again;
        // super.onFinishInflate runs afterward either way.
        if (!this.inflated) {
            this.inflated = true;
            DetailsHeaderActions_.inflate(getContext(), R.layout.details_activity_actions, this);

            injector.a(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T d0(int viewId) {
        return findViewById(viewId);
    }

}
