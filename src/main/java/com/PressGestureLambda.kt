package com

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.coroutineScope

suspend fun PressGestureLambda(node: LongPressNode, press: PressGestureScope, offset: Offset)  {
    if (node.v) {
        // Only runs the press handling when the node has an interaction source
        node.q?.let {
            // coroutineScope waits for ClickablePressGesture to finish; offset goes in as its
            // packed Long.
            coroutineScope(ClickablePressGesture(press, offset.packedValue, it, node, null))
        }
    }
}
