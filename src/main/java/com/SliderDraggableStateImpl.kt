/*
 * Implements DraggableState by sending every drag delta to onDelta, both raw deltas and those from
 * inside a drag block. It also exposes an isDragging state. Drag blocks run through a
 * MutatorMutex, so a new drag of equal or higher priority cancels the one running.
 */
package com

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

class SliderDraggableStateImpl(@JvmField val onDelta: (Float) -> Unit) : DraggableState {
    @JvmField val isDragging: MutableState<Boolean> = mutableStateOf(false)

    // Forwards drag amounts to the delta callback.
    @JvmField val dragScope: DragScope = object : DragScope {
        override fun dragBy(pixels: Float) {
            onDelta(pixels)
        }
    }

    /**
     * Serialises drag blocks; dispatchRawDelta does not take it.
     */
    @JvmField val dragMutex = MutatorMutex()

    /**
     * Runs outside the mutex, so raw deltas reach onDelta even while a drag block is active.
     */
    override fun dispatchRawDelta(delta: Float) {
        onDelta.invoke(delta)
    }

    override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) {
        coroutineScope {
            // Set before the mutex is entered and reset after mutateWith returns.
            isDragging.value = true
            dragMutex.mutateWith(dragScope, dragPriority, block)
            isDragging.value = false
        }
    }
}
