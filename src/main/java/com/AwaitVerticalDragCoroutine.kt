/*
 * Runs one vertical drag gesture inside a pointer-input scope. It waits for a press, then for
 * movement past the touch slop, and only then reports the start and each drag. Once the slop is
 * crossed, the gesture ends with exactly one of onConfirmed or onCancelled.
 */
package com

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitVerticalPointerSlopOrCancellation
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

class AwaitVerticalDragCoroutine(
    val onConfirmed: Function0<Unit>,
    val onCancelled: Function0<Unit>,
    val onDragStart: Function1<Offset, Unit>,
    val onDrag: Function2<PointerInputChange, Float, Unit>
) {
    suspend fun AwaitPointerEventScope.awaitVerticalDrag(): Unit {
        val down: PointerInputChange = awaitFirstDown(false)
        val pointerId = down.id
        // Receives the distance past the touch slop once it is reached.
        val overSlop = Ref.FloatRef()
        val alreadyInSlop = DragSlopHandler(overSlop, 1)
        val drag: PointerInputChange? = awaitVerticalPointerSlopOrCancellation(
            pointerId,
            down.type,
            alreadyInSlop
        )
        // A null result means the pointer went up or was consumed before crossing the slop, so no
        // callback fires at all.
        if (drag == null) return

        onDragStart.invoke(drag.position)
        // The first drag carries only the distance beyond the slop; for example, with a slop of 8
        // px and a first move of 11 px it gets 3.
        onDrag.invoke(drag, overSlop.element)

        val drag2 = SwitchingCallback2(6, onDrag)
        val verticalDrag = verticalDrag(drag.id, drag2)
        // verticalDrag returns true when every pointer lifted normally and false when a consumed
        // event cancelled the drag.
        if (verticalDrag) {
            onConfirmed.invoke()
        } else {
            onCancelled.invoke()
        }
    }
}
