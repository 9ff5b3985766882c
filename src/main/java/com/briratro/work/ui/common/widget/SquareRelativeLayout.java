package com.briratro.work.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A {@link RelativeLayout} that always returns a square view (in width and height) with the size equal
 * to the width.
 */
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredWidth);
        // The width spec is passed for both dimensions, so the layout measures square from its
        // width: an exact width of 300 px gives 300 x 300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
