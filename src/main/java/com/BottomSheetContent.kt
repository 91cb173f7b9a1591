/*
 * Draws a bottom sheet's body as a full-width column whose modifier is driven by sheetState, with
 * an optional drag handle above the caller's column content. The class is itself a composable
 * lambda, so it can fill any composable slot; all work happens in invoke. The three localized
 * handle descriptions are read only when a handle content is supplied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DragHandleWithTooltip
import androidx.compose.material3.R
import androidx.compose.material3.SheetState
import androidx.compose.material3.internal.Strings
import androidx.compose.material3.internal.getString
import androidx.compose.material3.verticalScaleDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kotlinx.coroutines.CoroutineScope

/**
 * A null content means no drag handle is drawn at all; showTooltips and scope are used only by the
 * handle.
 */
class BottomSheetContent(
    val sheetState: SheetState,
    val content: (@Composable () -> Unit)?,
    val columnContent: @Composable ColumnScope.() -> Unit,
    val scope: CoroutineScope,
    val showTooltips: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScaleDown(sheetState),
        ) {
            // With content null, no strings are read and only columnContent appears in the column.
            if (content != null) {
                val collapseDescription = getString(
                    Strings(R.string.m3c_bottom_sheet_collapse_description),
                )
                val dismissDescription = getString(
                    Strings(R.string.m3c_bottom_sheet_dismiss_description),
                )
                val expandDescription = getString(
                    Strings(R.string.m3c_bottom_sheet_expand_description),
                )
                // The handle gets the same sheetState and scope the class was built with, plus the
                // collapse, dismiss and expand descriptions read above.
                DragHandleWithTooltip {
                    DragHandle(
                        sheetState = sheetState,
                        content = content,
                        scope = scope,
                        showTooltip = showTooltips,
                        dragHandleCollapseDescription = collapseDescription,
                        dragHandleDismissDescription = dismissDescription,
                        dragHandleExpandDescription = expandDescription,
                    )
                }
            }
            // Drawn after the optional handle, so it always sits below it in the column.
            columnContent()
        }
    }
}
