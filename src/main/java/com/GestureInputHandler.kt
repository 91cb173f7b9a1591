/*
 * Installs pointer input for a clock dial node. Mode 0 listens for drags and forwards each drag
 * and the drag end to the node through small handler objects. Any other mode listens for presses
 * and taps instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.ClockDialNode
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class GestureInputHandler(val node: ClockDialNode, val mode: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        when (mode) {
            0 -> {
                detectDragGestures(onDragEnd = RouterProviderLambda(node, 18), onDrag = DispatchLambda9(node, 13))
            }
            else -> detectTapGestures(onPress = TapPressHandler(node, null, 0), onTap = CheckOutErrorHandler(node, 16))
        }
    }
}
