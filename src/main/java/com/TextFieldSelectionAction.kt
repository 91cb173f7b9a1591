/*
 * Runs one clipboard action on a TextFieldSelectionManager as a suspend block: caseIndex 0 copies,
 * 1 cuts, and any other value pastes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import kotlinx.coroutines.CoroutineScope

class TextFieldSelectionAction(val self: TextFieldSelectionManager, val caseIndex: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when(caseIndex) {
            0 -> self.copy()
            1 -> self.cut()
            else -> self.paste()
        }
    }
}
