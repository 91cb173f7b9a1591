/*
 * Gives horizontal carousel items their edge offsets, mirroring left and right when the isRtl
 * resource is true. The first item gets start spacing on its leading edge. Later items get middle
 * spacing on their leading edge, and the last one also gets end spacing on its trailing edge.
 * Spacing between items therefore comes from the leading edge of the following item.
 */
package com.ralnotra.ordering.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.ordering.R

/**
 * Implements spacing for Recycler views in LTR mode and RTL mode
 */
class CarouselSpacingItemDecoration(
    private val startSpacing: Int,
    private val middleSpacing: Int,
    private val endSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Direction comes from a resource boolean, so it follows resource qualifiers rather than
        // the view's layout direction.
        val isRtl = view.resources.getBoolean(R.bool.isRtl)
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        when {
            position == 0 -> {
                if (isRtl) {
                    outRect.right = startSpacing
                } else {
                    outRect.left = startSpacing
                }
            }
            // For three items in LTR: item 0 gets left=start, item 1 gets left=middle, and item 2
            // gets left=middle, right=end. In RTL the same values land on the opposite sides.
            parent.adapter!!.itemCount > 1 -> {
                when (position) {
                    // The last index is taken from state.itemCount, while the guard above reads
                    // the adapter's count.
                    itemCount - 1 -> {
                        if (isRtl) {
                            outRect.left = endSpacing
                            outRect.right = middleSpacing
                        } else {
                            outRect.left = middleSpacing
                            outRect.right = endSpacing
                        }
                    }
                    else -> {
                        if (isRtl) {
                            outRect.right = middleSpacing
                        } else {
                            outRect.left = middleSpacing
                        }
                    }
                }
            }
        }
    }
}
