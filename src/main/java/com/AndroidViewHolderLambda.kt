@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.compose.ui.viewinterop.layoutAccordingTo

/**
 * Adds the view of [holder] to the owner when it is attached.
 */
internal fun addViewToAndroidComposeView(
    holder: AndroidViewHolder,
    layoutNode: LayoutNode
): (Owner) -> Unit = { owner ->
    (owner as? AndroidComposeView)?.addAndroidView(holder, layoutNode)

    // The view is added manually when the owner did not already attach it.
    if (holder.view.parent !== holder) {
        holder.addView(holder.view)
    }
}

/**
 * Lays out [layoutNode] according to [holder] and re-dispatches window insets
 * when the view moved on screen or changed its size.
 */
internal fun onHolderPositioned(
    holder: AndroidViewHolder,
    layoutNode: LayoutNode
): (LayoutCoordinates) -> Unit = { coordinates ->
    layoutAccordingTo(holder, layoutNode)
    holder.c_3.onInteropViewLayoutChange(holder)
    val previousX = holder.n[0]
    val previousY = holder.n[1]
    holder.view.getLocationOnScreen(holder.n)
    val previousSize = holder.o
    holder.o = coordinates.size
    val insets = holder.p
    if (insets != null && (previousX != holder.n[0] || previousY != holder.n[1] || previousSize != holder.o)) {
        // The previous x and y were read before getLocationOnScreen overwrote the array, so the
        // check compares old and new values. Unchanged layout passes skip the dispatch.
        val windowInsets = holder.b(insets).toWindowInsets()
        // toWindowInsets may yield null, and then nothing is dispatched.
        if (windowInsets != null) {
            holder.view.dispatchApplyWindowInsets(windowInsets)
        }
    }
}
