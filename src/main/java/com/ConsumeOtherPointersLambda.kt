/*
 * Runs an endless loop in the Initial pass, so it sees each change before handlers in later
 * passes. It keeps one primary pointer id in the shared LongRef, with -1 meaning none.
 */
package com

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

import kotlin.jvm.internal.Ref

/**
 * Remembers the first pressed pointer in [primaryPointerId] and consumes the changes
 * of every other pointer while that one is down.
 */
suspend fun AwaitPointerEventScope.consumeOtherPointers(primaryPointerId: Ref.LongRef) {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)

        event.changes.forEach { change: PointerInputChange ->
            when {
                // Branch order matters. If pointers 3 and 5 press in one event while the slot
                // holds -1, pointer 3 claims it and pointer 5 is consumed. Releasing 3 resets the
                // slot to -1.
                change.pressed && primaryPointerId.element == -1L -> {
                    primaryPointerId.element = change.id.value
                }

                !change.pressed && primaryPointerId.element == change.id.value -> {
                    primaryPointerId.element = -1L
                }

                change.id.value != primaryPointerId.element
                        && primaryPointerId.element != -1L -> {
                    change.consume()
                }
            }
        }
    }
}
