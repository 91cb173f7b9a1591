/*
 * Suspend lambda that awaits block on receiver and only then cancels the scope given at
 * construction, not the scope passed to invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// Runs the block, then cancels the scope with the drag-finished signal matching the mode.
class ScopeCancelingLambda(
    private val block: suspend (Any?) -> Any?,
    private val receiver: Any?,
    private val scope: CoroutineScope,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // If block throws, the cancel below is not reached.
        block(receiver)
        // Mode 0 selects the material signal, mode 1 the material3 internal one, and any other
        // value the foundation gestures one.
        when (mode) {
            0 -> scope.cancel(androidx.compose.material.AnchoredDragFinishedSignal())
            1 -> scope.cancel(androidx.compose.material3.internal.AnchoredDragFinishedSignal())
            else -> scope.cancel(androidx.compose.foundation.gestures.AnchoredDragFinishedSignal())
        }
    }
}
