/*
 * Makes smoothScrollToPosition keep scrolling until the target item's top lines up with the start
 * of the list, instead of stopping as soon as the item is visible.
 */
package com.briratro.work.ui.common

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

internal class SnappingLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller = SnapToStartScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private inner class SnapToStartScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Only the vertical preference is overridden, so horizontal scrolls keep
         * LinearSmoothScroller's default.
         */
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
