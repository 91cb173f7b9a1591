/*
 * Keyboard action that, when triggered, asks the focus manager to move focus down, e.g. from one
 * text field to the one below.
 */
package com

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

public class MoveFocusDownAction(public val focusManager: FocusManager) : Function1<KeyboardActionScope, Unit> {

    public override operator fun invoke(scope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Down);
    }
}
