/*
 * Forwards accept and reject actions to one AcceptRejectListener and ignores them while none is
 * set. AcceptRejectBottomBar_ binds rejectButton and calls onAccept or onReject from button
 * clicks, and both methods are public so they can also be called directly.
 */
package com.briratro.work.ui.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class AcceptRejectBar extends LinearLayout {

    private AcceptRejectListener listener;
    Button rejectButton;

    public static interface AcceptRejectListener {
        void onAccept();
        void onReject();
    }

    public AcceptRejectBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showRejectButton() {
        // Needs rejectButton to be bound first; nothing in this class hides it again.
        rejectButton.setVisibility(View.VISIBLE);
    }

    public void setOnAcceptRejectClick(AcceptRejectListener listener) {
        this.listener = listener;
    }

    public void onAccept() {
        if (listener != null) {
            listener.onAccept();
        }
    }

    public void onReject() {
        if (listener != null) {
            listener.onReject();
        }
    }
}
