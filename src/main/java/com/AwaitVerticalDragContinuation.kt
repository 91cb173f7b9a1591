/*
 * Waits for the next vertical drag change of the given pointer, returning null on cancellation, by
 * delegating to awaitVerticalDragOrCancellation.
 */
package com

import androidx.compose.foundation.gestures.awaitVerticalDragOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun AwaitPointerEventScope.awaitVerticalDragChange(
    pointerId: PointerId,
): PointerInputChange? {
    return awaitVerticalDragOrCancellation(pointerId)
}
