/*
 * Runs when a press outlasts the long-press timeout read from the node's composition locals: it
 * fires the node's callback and optional haptic feedback, then marks the node long-pressed.
 */
package com

import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlinx.coroutines.delay

internal class LongPressTimeoutAction(private val node: LongPressNode) {
    suspend operator fun invoke() {
        val timeout = node.currentValueOf(LocalViewConfiguration).longPressTimeoutMillis
        // delay is cancellable, so cancelling the job before the timeout skips every step below.
        delay(timeout)
        node.onLongPress?.invoke()
        if (node.hapticFeedbackEnabled) node.currentValueOf(LocalHapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
        node.longPressed = true
        node.timeoutJob?.cancel()
        node.timeoutJob = null
        node.pressJob = null
    }
}
