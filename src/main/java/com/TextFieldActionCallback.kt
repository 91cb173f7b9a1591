/*
 * Runs one text-field action, picked by a fixed integer id, against a semantics modifier node. The
 * actions are autofill, selection mode, copy, cut, paste and the IME action; the default focuses
 * the field and shows the keyboard.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.requestFocusAndShowKeyboardIfNeeded
import androidx.compose.ui.node.requestAutofill

class TextFieldActionCallback(
    val node: CoreTextFieldSemanticsModifierNode,
    val actionId: Int
) : () -> Any {
    override fun invoke(): Any {
        // Ids 0 and 4 both request autofill and return Unit; every other id returns true. Any id
        // outside 0 to 6, such as 7 or -1, takes the focus branch.
        when (actionId) {
            0 -> {
                node.requestAutofill()
                return Unit
            }

            1 -> {
                node.x.enterSelectionMode()
                return true
            }

            2 -> {
                node.x.copy()
                return true
            }

            3 -> {
                node.x.cut()
                return true
            }

            4 -> {
                node.requestAutofill()
                return Unit
            }

            5 -> {
                node.x.paste()
                return true
            }

            6 -> {
                node.s.onImeActionPerformed.invoke(node.y.imeAction)
                return true
            }

            else -> {
                requestFocusAndShowKeyboardIfNeeded(node.s, node.z, !node.t)
                return true
            }
        }
    }
}
