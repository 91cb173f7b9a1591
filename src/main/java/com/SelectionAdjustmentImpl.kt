/*
 * Chooses how a text selection follows its handles, based on the id given at construction. Ids 0
 * and 1 take anchors straight from the raw handle offsets, and id 1 then passes the result through
 * ensureAtLeastOneChar. Ids 2 and 3 call adjustToBoundaries with different boundary arguments.
 * Every other id adjusts incrementally from the previous selection and moves only the dragged
 * handle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com

import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionLayout
import androidx.compose.foundation.text.selection.adjustToBoundaries
import androidx.compose.foundation.text.selection.ensureAtLeastOneChar
import androidx.compose.foundation.text.selection.updateSelectionBoundary

// Uses selection members internal to the Compose foundation library.
final class SelectionAdjustmentImpl(val id: Int) : SelectionAdjustment {

    public override fun adjust(selectionLayout: SelectionLayout): Selection {
        return when (id) {
            // Here the crossed flag is true only for CrossStatus.CROSSED; COLLAPSED counts as not
            // crossed.
            0 -> Selection(selectionLayout.startInfo.anchorForOffset(selectionLayout.startInfo.rawStartHandleOffset), selectionLayout.endInfo.anchorForOffset(selectionLayout.endInfo.rawEndHandleOffset), CrossStatus.CROSSED == selectionLayout.crossStatus)
            1 -> ensureAtLeastOneChar(Selection(selectionLayout.startInfo.anchorForOffset(selectionLayout.startInfo.rawStartHandleOffset), selectionLayout.endInfo.anchorForOffset(selectionLayout.endInfo.rawEndHandleOffset), CrossStatus.CROSSED == selectionLayout.crossStatus), selectionLayout)
            2 -> adjustToBoundaries(selectionLayout, androidx.compose.foundation.text.selection.c.a)
            3 -> adjustToBoundaries(selectionLayout, androidx.compose.foundation.text.selection.b.a)
            else -> {
                // Without a previous selection, this falls back to exactly the id 2 result.
                var previousSelection = selectionLayout.previousSelection
                if (previousSelection == null) {
                    previousSelection = adjustToBoundaries(selectionLayout, androidx.compose.foundation.text.selection.c.a)
                } else {
                    val selectionEnd: Selection.AnchorInfo
                    val selectionStart: Selection.AnchorInfo
                    val newAnchor: Selection.AnchorInfo
                    val oldAnchor: Selection.AnchorInfo
                    // Only the anchor of the handle being dragged is recomputed from its old
                    // value; the other anchor is copied unchanged from the previous selection.
                    if (selectionLayout.isStartHandle) {
                        oldAnchor = previousSelection.start
                        newAnchor = updateSelectionBoundary(selectionLayout, selectionLayout.startInfo, oldAnchor)
                        selectionEnd = previousSelection.end
                        selectionStart = newAnchor
                    } else {
                        oldAnchor = previousSelection.end
                        newAnchor = updateSelectionBoundary(selectionLayout, selectionLayout.endInfo, oldAnchor)
                        selectionStart = previousSelection.start
                        selectionEnd = newAnchor
                    }
                    // If the recomputed anchor equals the old one, the previous selection is
                    // returned as is, and its crossed flag is kept rather than recomputed.
                    if (newAnchor != oldAnchor) {
                        // Collapsed handles count as crossed when start lies after end. For
                        // example, start offset 7 and end offset 5 give true, while 5 and 7 give
                        // false.
                        previousSelection = ensureAtLeastOneChar(Selection(selectionStart, selectionEnd, CrossStatus.CROSSED == selectionLayout.crossStatus || CrossStatus.COLLAPSED == selectionLayout.crossStatus && selectionStart.offset > selectionEnd.offset), selectionLayout)
                    }
                }
                previousSelection
            }
        }
    }
}
