/*
 * Inflates empty_list_message into this frame on the first onFinishInflate and then calls
 * injector.a with itself. Its x1 binds the textMessage view through the finder and applies the
 * message read in the base constructor.
 */
package com.briratro.work.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.briratro.mobile.work.R;

public final class EmptyListMessageView_ extends EmptyListMessageView
    implements yd.a_2, yd.b_2 {

    private boolean inflated = false;

    private final yd.c_2 injector = new yd.c_2();

    public EmptyListMessageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    private void injectDependencies() {
        yd.c_2 injectorParent = yd.c_2.c(injector);
        yd.c_2.b(this);
        yd.c_2.c(injectorParent);
    }

    @Override
    public void onFinishInflate() {
        if (!this.inflated) {
            // The flag stops a second onFinishInflate from inflating the children twice.
            this.inflated = true;
            FrameLayout.inflate(getContext(), R.layout.empty_list_message, this);

            injector.a(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void x1(yd.a_2 finder) {
        messageView = (TextView) finder.d0(R.id.textMessage);

        // There is no null check here, so the inflated layout must contain textMessage or
        // updateMessage throws.
        updateMessage();
    }

    @Override
    public <T extends View> T d0(int viewId) {
        return findViewById(viewId);
    }

}
