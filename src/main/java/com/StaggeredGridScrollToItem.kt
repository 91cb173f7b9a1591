/*
 * Suspend block that runs inside a staggered grid's scroll scope and animates the grid to the item
 * at index. It adapts the state and scope into a LazyLayoutScrollScope, and uses the density from
 * the captured measure result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.animateScrollToItem
import androidx.compose.foundation.lazy.staggeredgrid.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

internal class StaggeredGridScrollToItem(private val state: LazyStaggeredGridState, private val index: Int, private val scrollOffset: Int, private val offset: Int, private val measureResult: LazyStaggeredGridMeasureResult) : suspend (ScrollScope) -> Unit {
    override suspend operator fun invoke(scrollScope: ScrollScope) {
        // index, scrollOffset and offset are forwarded in that order, unchanged.
        LazyLayoutScrollScope(state, scrollScope).animateScrollToItem(index, scrollOffset, offset, measureResult.density)
    }
}
