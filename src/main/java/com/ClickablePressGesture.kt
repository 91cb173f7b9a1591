/*
 * Reports a press to an interaction source while a press gesture waits for release, then ends it
 * with Release or Cancel. A launched job emits the Press and stores it on the node while the
 * gesture awaits release. Once release resolves, whether that job finished decides how the press
 * is closed. The press stored on the node is cleared on every path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class ClickablePressGesture(
	val pressScope: PressGestureScope,
	val pressPosition: Offset,
	val interactionSource: MutableInteractionSource,
	val clickableNode: AbstractClickableNode
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val job = scope.launch {
			// Reports the press and keeps it on the node until it is released or cancelled.
			val press = PressInteraction.Press(pressPosition)
			interactionSource.emit(press)
			clickableNode.C = press
		}
		val success = pressScope.tryAwaitRelease()
		// If the job has not finished, the Press never reached the node. On success, a fresh Press
		// and Release pair is emitted so a quick tap still shows as pressed.
		if (job.isActive) {
			job.cancelAndJoin()
			if (success) {
				val press = PressInteraction.Press(pressPosition)
				interactionSource.emit(press)
				interactionSource.emit(PressInteraction.Release(press))
			}
			clickableNode.C = null
		} else {
			// The stored Press was emitted, so it is ended with Release if the release succeeded
			// and with Cancel otherwise.
			clickableNode.C?.let { lastPress ->
				interactionSource.emit(
					if (success) {
						PressInteraction.Release(lastPress)
					} else {
						PressInteraction.Cancel(lastPress)
					}
				)
			}
			clickableNode.C = null
		}
	}
}
