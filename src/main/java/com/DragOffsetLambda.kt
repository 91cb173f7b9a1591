/*
 * Builds a suspend pointer-scope block that waits for the given pointer to pass touch slop and
 * classifies the outcome as a drag, a release or a cancel. dragOffset is written through the
 * continuation given to the slop wait and read back afterwards.
 */
package com

import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import kotlin.jvm.internal.Ref

fun dragOffsetLambda(
    pointerId: PointerId,
    dragOffset: Ref.LongRef
): suspend AwaitPointerEventScope.() -> DragResult = drag@{
    val didDrag = awaitTouchSlopOrCancellation(
        pointerId, DragOffsetContinuation(dragOffset, 0)
    ) != null
    // The packed offset counts as set unless it equals the unspecified offset
    if (didDrag && (dragOffset.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
        return@drag DragResult.Drag
    }
    // Reached when the slop wait failed or left the offset unset; the first change of the current
    // event decides between up and cancel.
    val change = currentEvent.changes.first()
    if (change.changedToUpIgnoreConsumed()) {
        change.consume()
        return@drag DragResult.Up
    }
    DragResult.Cancel
}
