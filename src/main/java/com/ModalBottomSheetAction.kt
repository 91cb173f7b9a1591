/*
 * Suspends while it moves a modal bottom sheet according to kind: 0 or 1 hides it, 2 expands it,
 * and any other value half-expands it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ModalBottomSheetState.modalBottomSheetAction(kind: Int) {
    when (kind) {
        0 -> hide()
        1 -> hide()
        2 -> expand()
        else -> halfExpand()
    }
}
