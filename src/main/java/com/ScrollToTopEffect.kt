/*
 * Suspend lambda that clears an offset state to zero and then animates the staggered grid back to
 * its first item.
 */
package com

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

class ScrollToTopEffect(
    private val gridState: LazyStaggeredGridState,
    private val offsetState: MutableState<Float>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        offsetState.value = 0f
        // Runs after the offset reset, so the offset already reads 0 while the scroll animates.
        gridState.animateScrollToItem(0)
    }
}
