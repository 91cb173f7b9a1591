/*
 * Launches a StateActionSuspendLambda in the given scope with the release velocity. The mode
 * selects which type the untyped state is cast to and which mode value the lambda receives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.material.SwipeableState
import androidx.compose.material3.internal.AnchoredDraggableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DragSettleLambda(private val state: Any, private val mode: Int) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        // A mode that does not match the state's real type fails its cast with ClassCastException.
        when (mode) {
            0 -> scope.launch(block = StateActionSuspendLambda(state as AnchoredDraggableState, velocity, null, 0))
            1 -> scope.launch(block = StateActionSuspendLambda(state as androidx.compose.material.AnchoredDraggableState, velocity, null, 1))
            else -> scope.launch(block = StateActionSuspendLambda(state as SwipeableState, velocity, null, 4))
        }
    }
}
