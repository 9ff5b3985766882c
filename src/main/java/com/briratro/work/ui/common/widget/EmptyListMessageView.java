/*
 * Shows a message taken from the view's first styleable attribute, or from the
 * details_photos_empty_list string when that attribute is not set. EmptyListMessageView_ binds
 * messageView and then calls updateMessage.
 */
package com.briratro.work.ui.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.briratro.mobile.work.R;

import resources.Styleable;

public class EmptyListMessageView extends FrameLayout {

    private String message = "";

    TextView messageView;

    public EmptyListMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.EmptyListMessageView, 0, 0);
        try {
            message = typedArray.getString(0);
            if (message == null) {
                message = getResources().getString(R.string.details_photos_empty_list);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if the fallback string lookup
            // throws.
            typedArray.recycle();
        }
    }

    void updateMessage() {
        messageView.setText(message);
    }
}
