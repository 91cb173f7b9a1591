/*
 * Pointer-input handler whose kind picks one of three gesture loops inside a pointer scope. Each
 * loop feeds an untyped callback, so the payload type depends on kind: a motion event, an Offset,
 * or a Boolean. Kinds 0 and 2 never return on their own and end only when the surrounding
 * coroutine is cancelled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.text.contextmenu.gestures.awaitFirstRightClickDown
import androidx.compose.foundation.text.selection.isMouseOrTouchPad
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

internal class PointerGestureLambda(
    private val kind:Int,
    callback:Function1<Any?, kotlin.Unit>
) {

    private val callback=callback

    suspend fun invoke(pointerScope: AwaitPointerEventScope) {
        // Kind 0 watches the Initial pass, before child handlers, and forwards each event's
        // platform motion event; events without one are skipped.
        if(kind ==0){
        var event = pointerScope.awaitPointerEvent(PointerEventPass.Initial)
        while (true) {
            event.motionEvent?.let(callback)
            event = pointerScope.awaitPointerEvent(PointerEventPass.Initial)
        }
        }
        else if(kind ==1){
            // Kind 1 waits for a right-click press and consumes it so other handlers ignore it,
            // then reports its position. It then consumes the matching release, which is null if
            // the gesture was cancelled.
            val down = pointerScope.awaitFirstRightClickDown()
            down.consume()
            val pointerPosition = Offset(down.position.x, down.position.y)
            callback(pointerPosition)
            val up = pointerScope.waitForUpOrCancellation()
            up?.consume()
        }
        else{
            var event = pointerScope.awaitPointerEvent(PointerEventPass.Initial)
            while (true) {
                // Other kinds report true for each event that does not come from a mouse or
                // touchpad.
                callback(!event.isMouseOrTouchPad())
                event = pointerScope.awaitPointerEvent(PointerEventPass.Initial)
            }
        }

    }
}
