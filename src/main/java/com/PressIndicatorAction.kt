package com

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

class PressIndicatorAction(
    val variant: Int,
    val onPress: (() -> Unit)?,
    val pressedFlag: androidx.compose.runtime.MutableState<Boolean>,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        scope.apply {
            // Pressed feedback is only shown when a press handler is present.
            if (onPress == null) return
            // Variant 0 runs McCard's local setIsBeingPressed (its body sets the state); other variants
            // write the state directly.
            if (variant == 0) {
                pressedFlag.value = true
            } else {
                pressedFlag.value = true
            }

            // tryAwaitRelease returns false when the press is cancelled, and only then is the flag
            // cleared here.
            val released = tryAwaitRelease()
            if (!released) {
                if (variant == 0) {
                    pressedFlag.value = false
                } else {
                    pressedFlag.value = false
                }
            }
        }
    }
}
