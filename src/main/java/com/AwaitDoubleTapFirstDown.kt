package com

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Waits for a down event that comes no sooner than the double-tap minimum time after [firstUp].
 */
public suspend fun AwaitPointerEventScope.awaitSecondDown(
    firstUp: PointerInputChange
): PointerInputChange {
    val timeoutTime = firstUp.uptimeMillis +
        viewConfiguration.doubleTapMinTimeMillis

    var secondDown: PointerInputChange
    do {
        // Downs arriving before the minimum gap are ignored and waiting continues. Nothing here
        // sets an upper time limit.
        secondDown = awaitFirstDown()
    } while (secondDown.uptimeMillis < timeoutTime)

    return secondDown
}
