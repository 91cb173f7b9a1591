/*
 * Calls onPress with the given press-gesture scope as its receiver and the pointer change's
 * position as its offset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal suspend fun PressGestureLambda(
    scope: PressGestureScopeImpl,
    change: PointerInputChange,
    onPress: suspend PressGestureScope.(Offset) -> Unit,
) {
    val position = change.position
    // Receiver-first call form, equal to scope.onPress(position).
    onPress(scope, position)
}
