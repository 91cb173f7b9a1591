/*
 * Starts stylus handwriting from Compose pointer input. It waits for an unconsumed stylus or
 * eraser down and watches that pointer until it moves past the handwriting slop. It then notifies
 * the node, first requesting focus when node.r is false. After that it consumes the pointer's
 * events until it lifts. If the pointer lifts, is consumed, stays down for the long-press timeout,
 * or deep-presses first, it returns without acting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.isDeepPress
import androidx.compose.foundation.text.handwriting.StylusHandwritingNode
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

class StylusHandwritingGestureLambda(private val node: StylusHandwritingNode) {
	suspend operator fun AwaitPointerEventScope.invoke() {
		awaitFirstDown(
			requireUnconsumed = true,
			pass = PointerEventPass.Initial
		).also { down ->
			if (down.type != PointerType.Stylus && down.type != PointerType.Eraser) return

			// The ranges are half-open, so a down at exactly x = width counts as outside.
			val startInBounds =
				down.position.x in 0f..<size.width.toFloat() &&
					down.position.y in 0f..<size.height.toFloat()
			// When node.r is false and the down starts outside the bounds, later events are read
			// in the Main pass, after descendants have seen them.
			val downEventPass =
				if (!node.r && !startInBounds) PointerEventPass.Main else PointerEventPass.Initial

			// Wait until the stylus moves beyond the handwriting slop
			var change = awaitPointerEvent(downEventPass)
			var upOrCancel: PointerInputChange?
			do {
				// Null when the tracked pointer is lifted or consumed elsewhere, which ends the
				// wait below.
				upOrCancel = change.changes.firstOrNull { !it.isConsumed && it.id == down.id && it.pressed }

				// We check if we should stop waiting for the gesture
				val shouldStopWaiting =
					upOrCancel == null ||
						upOrCancel.uptimeMillis - down.uptimeMillis >= viewConfiguration.longPressTimeoutMillis ||
						change.isDeepPress()
				if (shouldStopWaiting) {
					return
				}

				// Example: with a slop of 10 px, a move of (6, 8) has distance exactly 10, which
				// is not greater, so the loop keeps waiting.
				val stylusMoved =
					(upOrCancel!!.position - down.position).distance > viewConfiguration.handwritingSlop
				if (stylusMoved) break

				change = awaitPointerEvent(downEventPass)
			} while (true)

			if (!node.r) {
				node.requestFocus()
			}
			node.onHandwritingSlopExceeded()
			// Consumes the move that crossed the slop, so later handlers see it as consumed.
			upOrCancel!!.consume()

			// Consume the pointer's events until it is lifted
			var event = awaitPointerEvent(PointerEventPass.Initial)
			// Only the first matching change in each event is consumed.
			while (event.changes.any { !it.isConsumed && it.id == down.id && it.pressed }) {
				event.changes.first { !it.isConsumed && it.id == down.id && it.pressed }.consume()
				event = awaitPointerEvent(PointerEventPass.Initial)
			}
		}
	}
}
