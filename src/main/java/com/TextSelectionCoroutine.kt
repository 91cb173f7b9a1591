/*
 * Wraps a TextFieldSelectionState and a kind number as a suspending lambda, so a coroutine can be
 * started with this object as its block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlinx.coroutines.CoroutineScope

// Runs one of the selection state's suspending actions, picked by [kind].
class TextSelectionCoroutine

    (
    private val selectionState: TextFieldSelectionState,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when(kind) {
            0 -> {
                selectionState.copy()
            }
            1 -> {
                selectionState.paste()
            }
            2 -> {
                selectionState.cut()
            }
            3 -> {
                selectionState.startToolbarAndHandlesVisibilityObserver()
            }
            // Any kind outside 0 to 4, including negative values, falls through to observing
            // toolbar visibility.
            4 -> selectionState.observeTextChanges()
            else -> selectionState.observeTextToolbarVisibility()
        }
    }
}
