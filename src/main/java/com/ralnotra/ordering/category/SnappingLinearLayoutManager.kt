/*
 * Replaces the default smooth scroll of this LinearLayoutManager with one that stops only when the
 * target row lines up with the top edge, not as soon as it becomes visible.
 */
package com.ralnotra.ordering.category

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SnappingLinearLayoutManager(val context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // Reuses the layout manager's own direction calculation, so the scroller knows
                // which way to move toward a position not yet laid out.
                return this@SnappingLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
            }

            // Snap the target item to the start of the list
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        // The target has to be set before startSmoothScroll, which starts the animation toward it.
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
