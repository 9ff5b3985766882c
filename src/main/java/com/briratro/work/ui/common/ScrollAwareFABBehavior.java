/*
 * Hides a floating action button while nested-scrolling content moves down and shows it again when
 * the content moves up. onStartNestedScroll accepts vertical scrolls so that onNestedScroll is
 * delivered here, and there the sign of dyConsumed picks the action.
 */
package com.briratro.work.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * An implementation of {@link FloatingActionButton.Behavior} used for hiding the FloatingActionButton
 * using a scroll signal.
 */
public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        // Only an axes value equal to the vertical flag on its own is accepted here; any other
        // value, including vertical combined with horizontal, is left to the base class.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL
          || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // Only distance the content actually scrolled counts: dyConsumed 30 hides the button and
        // -30 shows it. A value of 0 changes nothing, as when a list is already at its edge and
        // all movement is unconsumed.
        if (dyConsumed > 0) {
            if (child.getVisibility() == View.VISIBLE) {
                // User scrolled down and the FAB is currently visible -> hide the FAB
                child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                    @SuppressLint("RestrictedApi")
                    @Override
                    public void onHidden(FloatingActionButton fab) {
                        super.onHidden(fab);
                        // CoordinatorLayout skips GONE children when it dispatches nested scrolls,
                        // so leaving the button INVISIBLE keeps upward scrolls reaching this
                        // behavior to bring it back.
                        fab.setVisibility(View.INVISIBLE);
                    }
                });
            }
        } else if (dyConsumed < 0) {
            if (child.getVisibility() != View.VISIBLE) {
                // User scrolled up and the FAB is currently not visible -> show the FAB
                child.show();
            }
        }
    }
}
