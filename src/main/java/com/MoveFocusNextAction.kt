/*
 * Keyboard action that moves focus to the next focusable element. The scope argument is ignored,
 * and the Boolean that moveFocus returns is discarded.
 */
package com

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class MoveFocusNextAction(private val focusManager: FocusManager): Function1<KeyboardActionScope, Unit> {
    override fun invoke(KeyboardActionScope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Next)
    }
}
