package com

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import com.ralnotra.compose.ui.components.setIsBeingPressed

class PressIndicatorAction(
    val variant: Int,
    val onPress: (() -> Unit)?,
    val pressedFlag: androidx.compose.runtime.MutableState<Boolean>,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        scope.apply {
            // Pressed feedback is only shown when a press handler is present.
            if (onPress == null) return
            // Variant 0 goes through setIsBeingPressed; other variants write the state directly.
            if (variant == 0) {
                pressedFlag.setIsBeingPressed(true)
            } else {
                pressedFlag.value = true
            }

            // tryAwaitRelease returns false when the press is cancelled, and only then is the flag
            // cleared here.
            val released = tryAwaitRelease()
            if (!released) {
                if (variant == 0) {
                    pressedFlag.setIsBeingPressed(false)
                } else {
                    pressedFlag.value = false
                }
            }
        }
    }
}
