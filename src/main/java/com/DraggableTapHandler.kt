/*
 * Installs tap detection on a pointer input scope and hands presses and taps to two separate
 * callbacks that share the caller's state and coroutine scope.
 */
package com

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class DraggableTapHandler(val enabled: Boolean, val startOffset: Float, val pressedState: MutableState<*>, val valueState: State<*>, val coroutineScope: CoroutineScope, val dragState: DraggableState, val gestureState: State<*>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The press callback gets the enabled flag, start offset, and press and value states. The
        // tap callback gets the coroutine scope, drag state and gesture state, plus the constant
        // 6.
        detectTapGestures(onPress = TapGestureLambda(enabled, startOffset, pressedState, valueState), onTap = DragTapCallback(6, coroutineScope, dragState, gestureState))
    }
}
