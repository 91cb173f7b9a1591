/*
 * Wraps the given content in a Box that toggles on click and exposes merged semantics, both built
 * from the sheet state and coroutine scope. The click handler and semantics properties are
 * remembered per input, so recomposition reuses them until a key changes. invoke must run inside
 * composition.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.CoroutineScope

class BottomSheetContentLambda(
    private val sheetState: SheetState,
    private val scope: CoroutineScope,
    private val enabled: Boolean,
    private val expandLabel: String,
    private val collapseLabel: String,
    private val dismissLabel: String,
    private val content: @Composable () -> Unit,
) {
    @Composable
    @Suppress("ktlint:standard:function-naming")
    operator fun invoke() {
        // Keyed only on sheetState and scope, so changing labels or enabled keeps the same click
        // handler.
        val toggleOnClick = remember(sheetState, scope) {
            SheetActionLambda(sheetState, scope, 0)
        }
        // Keyed on every constructor input except content, so any label or enabled change rebuilds
        // the properties.
        val toggleSemantics = remember(
            sheetState, enabled,
            expandLabel, scope,
            collapseLabel, dismissLabel,
        ) {
            ComposeBranchLambda(
                sheetState, enabled,
                expandLabel, collapseLabel, dismissLabel,
                scope, 0,
            )
        }
        // mergeDescendants folds the content's semantics into this one clickable node.
        Box(
            modifier = Modifier
                .clickable(onClick = toggleOnClick)
                .semantics(mergeDescendants = true, properties = toggleSemantics),
            contentAlignment = Alignment.TopStart,
            content = { content() },
        )
    }
}
