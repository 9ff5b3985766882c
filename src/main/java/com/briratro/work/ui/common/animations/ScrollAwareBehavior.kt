/*
 * Drives a floating child inside a CoordinatorLayout: nested scrolls with enough vertical movement
 * slide it out or back, and a showing Snackbar pushes it up. One animating flag is shared by both
 * animations, so a new one is never started while the other is still running.
 */
package com.briratro.work.ui.common.animations

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

/**
 * Hides the child while scrolling down, shows it again while scrolling up
 * and keeps it above a Snackbar.
 */
internal class ScrollAwareBehavior(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Cleared only by the end actions, so scroll events that arrive mid-animation are ignored.
     */
    private var animating = false

    @Suppress("MagicNumber")
    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        super.onNestedScroll(
            coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type
        )
        // The 5 px threshold on consumed scroll filters out small jitters. Visibility serves as
        // the shown or hidden state, and because animateOut sets INVISIBLE only when it ends, the
        // child still counts as visible while it slides out.
        if (dyConsumed > 5 && child.visibility == View.VISIBLE) {
            animateOut(child)
        } else if (dyConsumed < -5 && child.visibility != View.VISIBLE) {
            animateIn(child)
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Accepts every nested scroll on any axis, so onNestedScroll always receives the deltas.
        return true
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Places the child's bottom edge on the Snackbar's top edge; a Snackbar at y 1800 and a 56
        // px child put the child at y 1744.
        child.y = dependency.y - child.measuredHeight
        return false
    }

    @Suppress("MagicNumber")
    private fun animateOut(view: View) {
        if (!animating) {
            animating = true
            // Slides down by its own height from its current offset, for example 56 px over 200
            // ms, then becomes INVISIBLE, which keeps its layout space.
            view.animate()
                .translationYBy(view.measuredHeight.toFloat())
                .setDuration(200)
                .withEndAction {
                    view.visibility = View.INVISIBLE
                    animating = false
                }.start()
        }
    }

    @Suppress("MagicNumber")
    private fun animateIn(view: View) {
        if (!animating) {
            animating = true
            // Made visible before animating, so the slide back to translation 0 can be seen.
            view.visibility = View.VISIBLE
            view.animate()
                .translationY(0f)
                .setDuration(200)
                .withEndAction { animating = false }
                .start()
        }
    }

    companion object
}
