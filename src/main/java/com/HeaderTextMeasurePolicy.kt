/*
 * Measures an optional child with layout id "title" and an optional child with layout id "text",
 * and stacks them at x 0 using baselines rather than heights. The title's first baseline sits a
 * fixed padding below the top. The text's first baseline sits a padding below the title's last
 * baseline, or below the title's bottom when that baseline is missing. The result is as wide as
 * the wider child and ends exactly at the text's bottom, or at the title's bottom when there is no
 * text.
 */
package com

import androidx.compose.material.AlertDialogKt
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

object HeaderTextMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val titleMeasurable = measurables.firstOrNull { it.layoutId == "title" }
        // A min height of 0 keeps each child from being stretched to the parent's minimum height.
        val titlePlaceable = titleMeasurable?.measure(constraints.copy(minHeight = 0))
        val textMeasurable = measurables.firstOrNull { it.layoutId == "text" }
        val textPlaceable = textMeasurable?.measure(constraints.copy(minHeight = 0))
        // The layout width is the wider of the two children; when both are absent, width and
        // height are both 0.
        val titleText = maxOf(titlePlaceable?.width ?: 0, textPlaceable?.width ?: 0)
        // A missing or unspecified baseline falls back to 0, and a last-baseline value of 0 later
        // selects the bottom-edge branches.
        val offset =
            titlePlaceable?.get(FirstBaseline)?.takeIf { it != AlignmentLine.Unspecified } ?: 0
        val lastOffset =
            titlePlaceable?.get(LastBaseline)?.takeIf { it != AlignmentLine.Unspecified } ?: 0
        val topPaddingValue = AlertDialogKt.c.roundToPx()
        val firstTitleBaseline = offset
        // Example: padding 24 px and first baseline 20 px give titleTop 4; a baseline deeper than
        // the padding makes titleTop negative.
        val titleTop = topPaddingValue - firstTitleBaseline
        val firstTextBaseline =
            textPlaceable?.get(FirstBaseline)?.takeIf { it != AlignmentLine.Unspecified } ?: 0
        // Without a title, the text gets its own top padding, measured from the top of the layout.
        val topPadding = if (titlePlaceable == null) {
            AlertDialogKt.e.roundToPx()
        } else {
            AlertDialogKt.d.roundToPx()
        }
        // Bottom of the title; this is 0 when there is no title, so the text is then positioned
        // from the top.
        val secondPlaceableY = if (titlePlaceable != null) {
            titleTop + titlePlaceable.height
        } else {
            0
        }
        val textTop = if (titlePlaceable == null) {
            topPadding - firstTextBaseline
        } else {
            (if (lastOffset == 0) {
                secondPlaceableY - firstTextBaseline
            } else {
                titleTop + lastOffset - firstTextBaseline
            }) + topPadding
        }
        // This is the distance from the title's bottom to the text's bottom. Continuing the
        // example with title height 48 and text height 40: 28 + 40 - 16 - (48 - 40) = 44.
        val bottomPadding = if (textPlaceable != null) {
            if (lastOffset == 0) {
                topPadding + textPlaceable.height - firstTextBaseline
            } else {
                val offsetFromTitle = topPadding + textPlaceable.height - firstTextBaseline
                offsetFromTitle - ((titlePlaceable?.height ?: 0) - lastOffset)
            }
        } else {
            0
        }
        // In the example the height is 52 + 44 = 96, which equals textTop 56 plus text height 40.
        val heightVal = secondPlaceableY + bottomPadding
        return layout(titleText, heightVal) {
            titlePlaceable?.placeRelative(0, titleTop)
            textPlaceable?.placeRelative(0, textTop)
        }
    }
}
