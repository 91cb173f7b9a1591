/*
 * Builds a pointer-input block that, while the given context is active, awaits events on the
 * chosen pass. For Move, Enter and Exit events it reports the first change's position, skipping
 * repeats.
 */
package com

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

fun pointerMoveLambda(
    context: CoroutineContext,
    pass: PointerEventPass,
    onPosition: (Offset) -> Unit,
): suspend AwaitPointerEventScope.() -> Unit = {
    var position: Offset? = null
    while (context.isActive) {
        val event = awaitPointerEvent(pass)
        if (
            event.type == PointerEventType.Move ||
            event.type == PointerEventType.Enter ||
            event.type == PointerEventType.Exit
        ) {
            val newPosition = event.changes.first().position
            // position starts null, so the first qualifying event is always reported; two moves
            // both at (10, 5) give one callback.
            if (position != newPosition) {
                position = newPosition
                onPosition(newPosition)
            }
        }
    }
}
