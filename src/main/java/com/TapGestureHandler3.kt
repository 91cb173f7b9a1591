/*
 * Pointer input handler that runs tap detection with a press callback and a tap callback, both
 * built from the same pressed state, hideMenu and scope. Variant decides which form of the two
 * callback classes is used.
 */
package com

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class TapGestureHandler3(
    private val variant: Int,
    private val pressed: MutableState<Boolean>,
    private val hideMenu: () -> Unit,
    private val localCoroutineScope: CoroutineScope
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Only 0 picks the first form; every other value maps both callbacks to their variant 1
        // form.
        when (variant) {
            0 -> detectTapGestures(
                onPress = PressGestureLambda(hideMenu, pressed, null, 0),
                onTap = TapGestureLambda(0, pressed, hideMenu, localCoroutineScope)
            )
            else -> detectTapGestures(
                onPress = PressGestureLambda(hideMenu, pressed, null, 1),
                onTap = TapGestureLambda(1, pressed, hideMenu, localCoroutineScope)
            )
        }
    }
}
