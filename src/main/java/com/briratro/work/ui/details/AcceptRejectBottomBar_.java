/*
 * Inflates details_accept_reject_bottom_view into this bar the first time onFinishInflate runs,
 * then calls injector.a with itself. Its x1 finds the reject and accept buttons through the
 * finder's d0, which uses findViewById on this view. It then sends their clicks to onReject and
 * onAccept in the base class.
 */
package com.briratro.work.ui.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.briratro.mobile.work.R;

public final class AcceptRejectBottomBar_ extends AcceptRejectBar
    implements yd.a_2, yd.b_2 {

    private boolean inflated = false;

    private final yd.c_2 injector = new yd.c_2();

    public AcceptRejectBottomBar_(Context context, AttributeSet attrs) {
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
        // Guards against inflating the layout's children a second time.
        if (!this.inflated) {
            this.inflated = true;
            AcceptRejectBottomBar_.inflate(getContext(), R.layout.details_accept_reject_bottom_view, this);

            injector.a(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void x1(yd.a_2 finder) {
        rejectButton = (Button) finder.d0(R.id.reject_button);
        // The accept button is held only in this local for its listener, while rejectButton goes
        // into the base field that showRejectButton uses.
        final View acceptButton = finder.d0(R.id.accept_button);

        if (rejectButton != null) {
            rejectButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    AcceptRejectBottomBar_.this.onReject();
                }

            });
        }

        if (acceptButton != null) {
            acceptButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    AcceptRejectBottomBar_.this.onAccept();
                }

            });
        }
    }

    @Override
    public <T extends View> T d0(int viewId) {
        return findViewById(viewId);
    }

}
