/*
 * Toggles a Material bottom sheet from a no-argument callback: mode 0 asks to expand, and any
 * other mode asks to collapse. Each request first goes through the sheet's confirmValueChange. The
 * animation runs in a coroutine launched on the given scope, so invoke returns at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomSheetToggleAction(
    val sheetState: BottomSheetState,
    val scope: CoroutineScope,
    val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // If confirmValueChange rejects the target, nothing is launched, but true is still
                // returned.
                if (sheetState.anchoredDraggableState.confirmValueChange(BottomSheetValue.Expanded)) {
                    scope.launch { sheetState.expand() }
                }
                return true
            }

            else -> {
                if (sheetState.anchoredDraggableState.confirmValueChange(BottomSheetValue.Collapsed)) {
                    scope.launch { sheetState.collapse() }
                }
                return true
            }
        }
    }
}
