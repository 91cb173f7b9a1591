/*
 * Runs one gesture detector for a text field's selection state on the given pointer input scope
 * and suspends while it runs. Modes 0, 1 and any unknown value run touch-mode detection, mode 2
 * handles cursor handle drags, and mode 3 reports taps through a TextFieldSelectionLambda built
 * with this state and 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package com

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope

// mode selects the gesture detector that runs on the pointer input scope.
suspend fun TextFieldSelectionState.textSelectionJob(pointerInputScope: PointerInputScope, mode: Int) {
    when (mode) {
        0 -> detectTouchMode(pointerInputScope)
        1 -> detectTouchMode(pointerInputScope)
        2 -> detectCursorHandleDragGestures(pointerInputScope)
        3 -> pointerInputScope.detectTapGestures(onTap = TextFieldSelectionLambda(this, 1))
        else -> detectTouchMode(pointerInputScope)
    }
}
