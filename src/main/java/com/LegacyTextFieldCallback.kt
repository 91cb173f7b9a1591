/*
 * Performs the text field state callback chosen by kind, casting the untyped argument to the type
 * that callback expects, so a mismatched argument throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

// kind selects which of the text field state's callbacks this instance performs
class LegacyTextFieldCallback(
    private val state2: LegacyTextFieldState,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? =
        when (kind) {
            0 -> {
                val coordinates = it as LayoutCoordinates
                // Stored only when a layout result exists; otherwise the coordinates are dropped.
                state2.layoutResult?.decorationBoxCoordinates = coordinates
                Unit
            }
            1 -> {
                val fieldValue = it as TextFieldValue
                // Only a text change, not a selection-only change, hides handles and touches
                // autofill: the first change after autofill just resets justAutofilled and keeps
                // the highlight, later ones turn it off.
                if (fieldValue.text != state2.j?.text) {
                    state2.handleState = HandleState.None
                    if (state2.justAutofilled) {
                        state2.justAutofilled = false
                    } else {
                        state2.autofillHighlightOn = false
                    }
                }
                // Previews are cleared on every value change, text changed or not.
                state2.selectionPreviewHighlightRange = TextRange.Zero
                state2.deletionPreviewHighlightRange = TextRange.Zero
                state2.u.invoke(fieldValue)
                state2.b.invalidate()
                Unit
            }
            2 -> {
                state2.r.runAction(it as ImeAction)
                Unit
            }
            // Unlike kind 2, this returns whatever runAction returns.
            3 -> state2.r.runAction(it as ImeAction)
            else -> {
                state2.isInTouchMode = it as Boolean
                Unit
            }
        }
}
