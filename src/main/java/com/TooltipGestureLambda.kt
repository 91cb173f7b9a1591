/*
 * Starts tooltip gesture handling in a pointer input scope, chosen by stateId. Mode 0 runs a
 * long-press handler for every gesture. Any other value handles raw pointer events for hover. Both
 * handlers receive the coroutine scope and the tooltip state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.material3.TooltipState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class TooltipGestureLambda(
    val pointerInputScope: PointerInputScope,
    val tooltipState: TooltipState,
    val stateId: Int
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        when (stateId) {
            0 -> {
                pointerInputScope.awaitEachGesture(TooltipLongPressGesture(coroutineScope, tooltipState, null))
            }
            else -> {
                pointerInputScope.awaitPointerEventScope(TooltipHoverLambda(coroutineScope, tooltipState, null))
            }
        }
    }
}
