/*
 * Extends the app bar behavior so that a non-touch nested scroll stops as soon as the app bar
 * reaches either end. Both scroll callbacks first let the base class move the bar and then pass a
 * vertical distance to updateFocusOnScroll. Before the scroll that distance is the requested dy,
 * and after it the distance is the unconsumed dy.
 */
package com.briratro.work.ui.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateFocusOnScroll(int total_y, AppBarLayout appBarLayout, View child, int type) {
        // type 1 is a non-touch scroll
        if (type == 1) {
            int currentScroll = getTopAndBottomOffset();
            // Offset 0 means fully expanded and -getTotalScrollRange() means fully collapsed. With
            // a range of 200, offset -200 and a distance of 15, the scroll is stopped, and so is a
            // distance of -15 at offset 0.
            if (total_y < 0 && currentScroll == 0 || total_y > 0 && currentScroll == -appBarLayout.getTotalScrollRange()) {
                // The app bar is already fully expanded or fully collapsed
                ViewCompat.stopNestedScroll(child, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        updateFocusOnScroll(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        updateFocusOnScroll(dyUnconsumed, child, target, type);
    }
}
