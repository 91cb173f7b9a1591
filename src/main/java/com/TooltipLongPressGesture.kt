/*
 * Detects a touch or stylus long press. Once the press outlasts the platform long-press timeout,
 * it launches a block in the given scope with the tooltip state. A state flow shared with that
 * block starts false and is set back to false however the gesture ends.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.material3.TooltipState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TooltipLongPressGesture(
    val coroutineScope: CoroutineScope,
    val tooltipState: TooltipState
) : suspend AwaitPointerEventScope.() -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) {
        val longPressFlow = MutableStateFlow(false)
        val longPressTimeout = scope.viewConfiguration.longPressTimeoutMillis
        val pass = PointerEventPass.Initial
        // Listening in the Initial pass lets this detector see the down event before children
        // handle it in the Main pass.
        val down = scope.awaitFirstDown(pass = pass)
        val type = down.type
        // Only touch and stylus input trigger the long press.
        if (type != PointerType.Touch && type != PointerType.Stylus) {
            return
        }
        try {
            try {
                scope.withTimeout(longPressTimeout, PassAwaitBlock(pass, null, 1))
            } catch (e: PointerEventTimeoutCancellationException) {
                // The pointer stayed down past the long-press timeout.
                coroutineScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = ScopeLaunchBlock(longPressFlow, tooltipState, null, 11)
                )
                // Waits for release and consumes the up event. The call returns null on
                // cancellation, so nothing is consumed then.
                scope.waitForUpOrCancellation(pass)?.consume()
            }
        } finally {
            // Runs after a normal end, the timeout path or cancellation alike, so the flow is
            // false once the gesture is over.
            longPressFlow.tryEmit(false)
        }
    }
}
