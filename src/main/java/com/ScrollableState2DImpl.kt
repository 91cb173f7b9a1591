/*
 * A 2D scrollable state that hands every raw delta to onDelta and returns whatever onDelta
 * reports. isScrollInProgress reads a Compose state flag, so readers recompose when it changes.
 * scroll starts a child coroutine scope and passes this state, the priority and the block to
 * FontLoadTask. The scroll scope, mutex and flag are public so that code given this object can
 * reach them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.`DefaultScrollable2DState$scrollScope$1`
import androidx.compose.foundation.gestures.Scroll2DScope
import androidx.compose.foundation.gestures.Scrollable2DState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope

class ScrollableState2DImpl(val onDelta: (Offset) -> Offset) : Scrollable2DState {
    val scrollScope = `DefaultScrollable2DState$scrollScope$1`(this)
    val mutatorMutex = MutatorMutex()
    val isScrollingState = mutableStateOf(false)

    /**
     * This is true for every delta, so no direction or size is ever refused here.
     */
    override fun canScroll(delta: Offset): Boolean = true

    /**
     * For example, onDelta = { Offset.Zero } reports that none of any delta was consumed.
     */
    override fun dispatchRawDelta(delta: Offset): Offset = onDelta(delta)

    override val isScrollInProgress: Boolean
        get() = isScrollingState.value

    override suspend fun scroll(priority: MutatePriority, block: suspend Scroll2DScope.() -> Unit) {
        coroutineScope(FontLoadTask(this, priority, block, null, 7))
    }
}
