/*
 * Forwards a scroll block and its MutatePriority to LazyListState.scroll, suspending until that
 * scroll call returns.
 */
package com

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState

private suspend fun LazyListState.lazyListScrollContinuation(
    mutatePriority: MutatePriority,
    function2: suspend ScrollScope.() -> Unit
): Unit = scroll(mutatePriority, function2)
