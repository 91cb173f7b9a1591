/*
 * Compose modifier node that passes a focus event to onFocusChanged only when its state differs
 * from the last one seen.
 */
package com

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState

class FocusChangedNode : Modifier.Node(), FocusEventModifierNode {
    lateinit var onFocusChanged: (FocusState) -> Unit
    /**
     * Null at first, so the first event is always passed on.
     */
    var previousFocusState: FocusState? = null

    override fun onFocusEvent(focusState: FocusState) {
        if (previousFocusState != focusState) {
            previousFocusState = focusState
            onFocusChanged.invoke(focusState)
        }
    }
}
