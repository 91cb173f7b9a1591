/*
 * Starts the text field's press-selection handling in a child coroutine scope, but only when an
 * interaction source is given; with null it returns at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope

suspend fun PressGestureScope.pressGestureSelection(selectionState: TextFieldSelectionState, offset: Offset, interactionSource: MutableInteractionSource?) {
	if (interactionSource != null) {
		// coroutineScope suspends until every coroutine launched inside it finishes.
		coroutineScope {
			selectionPressBlock(selectionState, this@coroutineScope, offset, interactionSource)
		}
	}
}
