/*
 * Click action for a modal sheet whose behaviour depends on kind. Kind 0 hides the sheet and then
 * runs onAction. Any other kind moves the sheet toward expanded and runs onAction only once the
 * sheet is already expanded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ModalSheetAction(
    private val sheetState: SheetState,
    private val onAction: () -> Unit,
    private val scope: CoroutineScope,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            // Hiding starts only if the state's confirmValueChange accepts Hidden, and otherwise
            // the call does nothing.
            if (sheetState.anchoredDraggableState.confirmValueChange(SheetValue.Hidden)) {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // invokeOnCompletion also runs when the hide is cancelled, so onAction fires
                    // only if the sheet really ended up not visible.
                    if (!sheetState.isVisible) {
                        onAction.invoke()
                    }
                }
            }
        } else {
            // One step per call: Expanded runs onAction, PartiallyExpanded expands, and any other
            // value shows the sheet.
            when (sheetState.currentValue) {
                SheetValue.Expanded -> onAction.invoke()
                SheetValue.PartiallyExpanded -> scope.launch { sheetState.expand() }
                else -> scope.launch { sheetState.show() }
            }
        }
    }
}
