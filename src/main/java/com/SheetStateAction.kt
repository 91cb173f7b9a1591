/*
 * Callback over a material3 SheetState that launches a SheetExpandCoroutine in the given scope.
 * kind, together with the sheet's current value for kind 0, chooses which variant runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetStateAction(private val sheetState: SheetState,
                       private val scope: CoroutineScope,
                       private val kind: Int) : Function0<Any> {

    /**
     * Takes scope and sheetState in swapped order and builds the same object.
     */
    constructor(scope: CoroutineScope, sheetState: SheetState, kind: Int) : this(sheetState, scope, kind)

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Ordinal 1 picks variant 0, ordinal 2 picks variant 1, and any other ordinal
                // picks variant 2; this branch returns Unit.
                when (sheetState.currentValue.ordinal) {
                    1 -> {
                        scope.launch(block = SheetExpandCoroutine(sheetState, null, 0))
                    }
                    2 -> {
                        scope.launch(block = SheetExpandCoroutine(sheetState, null, 1))
                    }
                    else -> {
                        scope.launch(block = SheetExpandCoroutine(sheetState, null, 2))
                    }
                }
                Unit
            }
            1 -> {
                scope.launch(block = SheetExpandCoroutine(sheetState, null, 3))
                // Kinds other than 0 return true right after launching; launch does not wait, so
                // the sheet has not moved yet.
                true
            }
            2 -> {
                scope.launch(block = SheetExpandCoroutine(sheetState, null, 4))
                true
            }
            3 -> {
                scope.launch(block = SheetExpandCoroutine(sheetState, null, 5))
                true
            }
            else -> {
                // The anchored state may refuse PartiallyExpanded; then nothing is launched, yet
                // the result is still true.
                if (sheetState.anchoredDraggableState.confirmValueChange(SheetValue.PartiallyExpanded)) {
                    scope.launch(block = SheetExpandCoroutine(sheetState, null, 13))
                }
                true
            }
        }
    }
}
