/*
 * Forwards text field changes to the input method: the first change restarts input, and later ones
 * report the new selection and composition only when either differs from the previous value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager

internal class ComposeImeChangeListener(private val textInputService: ComposeInputMethodManager) : TextFieldState.NotifyImeListener {
    public override fun onChange(oldValue: TextFieldCharSequence, newValue: TextFieldCharSequence, isInitialChange: Boolean) {
        val selection = oldValue.selection
        val composition = oldValue.composition
        val newSelection = newValue.selection
        val compositionFromTextLayout = newValue.composition
        if (isInitialChange) {
            textInputService.restartInput()
        } else if (selection != newSelection || composition != compositionFromTextLayout) {
            // A null composition is sent as -1, -1; for example, selection 3..5 with no
            // composition gives updateSelection(3, 5, -1, -1).
            textInputService.updateSelection(newSelection.min, newSelection.max, compositionFromTextLayout?.min ?: -1, compositionFromTextLayout?.max ?: -1)
        }
    }
}
