/*
 * Handles focus changes of a legacy core text field. Gaining focus on an enabled, editable field
 * opens an input session through TextFieldDelegate.onFocus and stores it in legacyState. Otherwise
 * any open session is closed with onBlur and cleared. On focus with a known layout it launches a
 * coroutine with the bring-into-view requester, value and layout, and on blur it clears the
 * selection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FocusChangeHandler(
    private val legacyState: LegacyTextFieldState,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textInputService: TextInputService,
    private val value: TextFieldValue,
    private val imeOptions: ImeOptions,
    private val offsetMapping: OffsetMapping,
    private val selectionManager: TextFieldSelectionManager,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester
) : Function1<androidx.compose.ui.focus.FocusState, Unit> {

    override fun invoke(focusState: androidx.compose.ui.focus.FocusState) {
        // Without this guard, a repeated callback with the same focus would open another session
        // or call onBlur again.
        if (legacyState.hasFocus == focusState.isFocused) {
            return
        }
        legacyState.hasFocus = focusState.isFocused

        // A focused field that is read-only or disabled takes the else branch, so any open session
        // is closed even while focused.
        if (legacyState.hasFocus && enabled && !readOnly) {
            legacyState.inputSession = TextFieldDelegate.onFocus(
                textInputService,
                value,
                legacyState.processor,
                imeOptions,
                legacyState.onValueChange,
                legacyState.onImeActionPerformed
            )
            CoreTextFieldKt.c(legacyState, value, offsetMapping)
        } else {
            val session = legacyState.inputSession
            if (session != null) {
                TextFieldDelegate.onBlur(session, legacyState.processor, legacyState.onValueChange)
            }
            legacyState.inputSession = null
        }

        if (focusState.isFocused) {
            // Nothing is launched until a layout result exists; the coroutine runs in scope after
            // this call returns.
            legacyState.layoutResult?.let { layoutResult ->
                scope.launch(
                    block = AppendHeadersContinuation(bringIntoViewRequester, value, legacyState, layoutResult, offsetMapping, null, 6)
                        as suspend CoroutineScope.() -> Unit
                )
            }
        }

        if (!focusState.isFocused) {
            selectionManager.deselect()
        }
    }
}
