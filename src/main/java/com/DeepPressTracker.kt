/*
 * Loops over pointer events to follow one pressed pointer until all pointers lift, a change is
 * consumed or leaves the touch area, or a deep press is seen. The caller passes three shared Ref
 * holders: the tracker sets the deep-press flag, swaps the down change when its pointer lifts
 * while another stays pressed, and stores the latest change for that pointer. The caller reads
 * these holders after track returns. Each iteration awaits the Main pass and then the Final pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.gestures.isDeepPress
import androidx.compose.foundation.gestures.isPointerUp
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds
import kotlin.jvm.internal.Ref

class DeepPressTracker(
    private val isDeepPress: Ref.BooleanRef,
    private val downChange: Ref.ObjectRef<PointerInputChange>,
    private val trackedChange: Ref.ObjectRef<PointerInputChange?>
) {
    /**
     * Every exit condition only sets isDone, so the rest of the iteration still runs before the
     * loop ends, including the Final-pass await and the down-pointer bookkeeping.
     */
    suspend fun track(awaitPointerEventScope: AwaitPointerEventScope) {
        var isDone = false
        while (!isDone) {
            val awaitPointerEvent =
                awaitPointerEventScope.awaitPointerEvent(PointerEventPass.Main)
            // This is true only when every change in the event went from pressed to released in
            // this event, whether or not it was already consumed.
            if (awaitPointerEvent.changes.all {
                    it.changedToUpIgnoreConsumed()
                }) {
                // All pointers are up
                isDone = true
            }
            // A consumed change, or one outside the bounds grown by extendedTouchPadding, ends
            // tracking without setting the deep-press flag.
            if (awaitPointerEvent.changes.any {
                    it.isConsumed || it.isOutOfBounds(
                        awaitPointerEventScope.size,
                        awaitPointerEventScope.extendedTouchPadding
                    )
                }) {
                isDone = true // Canceled
            }
            // This is the only place the shared flag becomes true, and it is set before the loop
            // is told to stop.
            if (awaitPointerEvent.isDeepPress) {
                isDeepPress.element = true
                isDone = true
            }

            // Check for cancel by position consumption. We can look on the Final pass of the
            // existing pointer event because it comes after the Main pass we checked above.
            val consumeCheck =
                awaitPointerEventScope.awaitPointerEvent(PointerEventPass.Final)
            if (consumeCheck.changes.any { it.isConsumed }) {
                isDone = true
            }
            // When the tracked pointer lifts, tracking moves to the first pointer still pressed,
            // so a two-finger press goes on after one finger lifts; with none pressed the loop
            // ends.
            if (awaitPointerEvent.isPointerUp(downChange.element.id)) {
                val waitForTouch = awaitPointerEvent.changes.firstOrNull { it.pressed }
                if (waitForTouch != null) {
                    downChange.element = waitForTouch
                    trackedChange.element = waitForTouch
                } else {
                    isDone = true
                }
            } else {
                // The stored change becomes null if the tracked pointer id is missing from this
                // event.
                trackedChange.element =
                    awaitPointerEvent.changes.firstOrNull { it.id == downChange.element.id }
            }
        }
    }
}
