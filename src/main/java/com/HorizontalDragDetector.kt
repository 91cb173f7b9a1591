/*
 * Waits for a pointer down, then for that pointer to pass the horizontal touch slop. Only then
 * does it report the drag: first the position where the slop was crossed, then the distance moved
 * past the slop, then each later horizontal change until the drag ends or is cancelled. If the
 * slop is never crossed, no callback runs.
 */
package com

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalPointerSlopOrCancellation
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

internal suspend fun AwaitPointerEventScope.detectHorizontalDrag(
    onOffset: (Offset) -> Unit,
    onDrag: (change: PointerInputChange, dragAmount: Float) -> Unit,
    onDragEnd: () -> Unit,
    onDragCancel: () -> Unit,
) {
    // requireUnconsumed = false lets a down that another handler already consumed still start
    // detection.
    val down = awaitFirstDown(requireUnconsumed = false)
    var overSlop = 0f
    val drag = awaitHorizontalPointerSlopOrCancellation(
        down.id, down.type) { change, over ->
        change.consume()
        // The first onDrag reports this overshoot past the slop instead of losing it.
        overSlop = over
    }
    if (drag != null) {
        onOffset(drag.position)
        onDrag(drag, overSlop)
        // horizontalDrag returns true when the drag ends normally and false when it is cancelled,
        // which chooses between the two end callbacks.
        if (
            !horizontalDrag(pointerId = drag.id, onDrag = { change -> onDrag(change, change.positionChange().x) })
        ) {
            onDragCancel()
        } else {
            onDragEnd()
        }
    }
}
