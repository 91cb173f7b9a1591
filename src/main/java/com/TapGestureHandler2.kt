/*
 * Pointer input handler that picks its gesture handling by kind. Kinds 0–2 and 4–5 run tap
 * detection, each with a differently tagged tap lambda. Kind 3 runs a custom block for every
 * gesture. Each branch wraps the same callback.
 */
package com

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler2(
    @JvmField val kind: Int,
    @JvmField val callback: () -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        if ((kind == 0)) {
            detectTapGestures(onTap = TapCallbackLambda(3, callback))
        } else if ((kind == 1)) {
            detectTapGestures(onTap = TapCallbackLambda(12, callback))
        } else if ((kind == 2)) {
            detectTapGestures(onTap = TapCallbackLambda(13, callback))
        } else if ((kind == 3)) {
            // awaitEachGesture repeats the block once for each gesture.
            awaitEachGesture(GestureScopeLambda(callback, null, 2))
        } else if ((kind == 4)) {
            detectTapGestures(onTap = TapCallbackLambda(18, callback))
        } else if ((kind == 5)) {
            detectTapGestures(onTap = TapCallbackLambda(19, callback))
        } else {
            // Covers every other kind; for example, kind 6 or kind 9 both use the lambda tagged
            // 20.
            detectTapGestures(onTap = TapCallbackLambda(20, callback))
        }
    }
}
