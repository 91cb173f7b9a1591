/*
 * Collapses the sheet for any nonzero isExpanded and expands it for zero.
 */
package com

import androidx.compose.material.BottomSheetState

suspend fun bottomSheetToggleAction2(bottomSheetState: BottomSheetState, isExpanded: Int) {
    if (isExpanded != 0) {
        bottomSheetState.collapse()
    } else {
        bottomSheetState.expand()
    }
}
