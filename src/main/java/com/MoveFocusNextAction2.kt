/*
 * Keyboard action that moves focus to the next focusable element, such as the following text
 * field.
 */
package com

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class MoveFocusNextAction2(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    /**
     * The action scope is ignored; focus always advances.
     */
    override fun invoke(default: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Next)
    }
}
