/*
 * A measure policy for a snackbar row with a required "text" child and optional "action" and
 * "dismissAction" children. The two action children are measured first with the incoming
 * constraints, and the text gets whatever width they leave. Text whose baselines coincide or are
 * unknown is laid out as a single line, with the action aligned to its baseline. Otherwise the
 * text's first baseline is pinned at a fixed height and the container grows with the text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.material3.SnackbarKt
import androidx.compose.material3.tokens.SnackbarTokens
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastFirstOrNull

class SnackbarMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // This value is both the width the layout reports and the starting budget for the text
        // width.
        val minWidthOverride = minOf(constraints.maxWidth, roundToPx(SnackbarKt.a))
        val iconButtonPlaceable =
            measurables.fastFirstOrNull {
                it.layoutId == "action"
            }?.measure(
                constraints
            )
        val dismissActionPlaceable =
            measurables
                .fastFirstOrNull {
                    it.layoutId == "dismissAction"
                }?.measure(
                    constraints
                )

        val firstAreaWidth = (iconButtonPlaceable?.width ?: 0)
        val firstAreaHeight = (iconButtonPlaceable?.height ?: 0)
        val secondAreaWidth = (dismissActionPlaceable?.width ?: 0)
        val secondAreaHeight = (dismissActionPlaceable?.height ?: 0)

        // Example: width 600, action 120 and dismiss 48 give 600 - 120 - 48 = 432. With no dismiss
        // action, the rounded SnackbarKt.g is subtracted instead. The result is raised to
        // minWidth, so it can exceed the space actually left.
        val textMaxWidth =
            (
                    minWidthOverride -
                            firstAreaWidth -
                            secondAreaWidth -
                            (
                                    if (secondAreaWidth ==
                                        0
                                    ) {
                                        roundToPx(
                                            SnackbarKt.g
                                        )
                                    } else {
                                        0
                                    }
                                    )
                    ).coerceAtLeast(constraints.minWidth)

        val textPlaceable =
            measurables
                .first { it.layoutId == "text" }
                .measure(
                    constraints.copy(maxWidth = textMaxWidth, minHeight = 0)
                )

        val textFirstBaseline = textPlaceable[FirstBaseline]
        val textLastBaseline = textPlaceable[LastBaseline]

        // Total required height for the snackbar
        val minContainerHeight = roundToPx(SnackbarTokens.SingleLineContainerHeight)
        val containerHeight: Int
        val firstTextOffset: Int

        val firstAreaY: Int
        val secondAreaY: Int
        if (textFirstBaseline == textLastBaseline ||
            textFirstBaseline == AlignmentLine.Unspecified ||
            textLastBaseline == AlignmentLine.Unspecified
        ) {
            containerHeight =
                maxOf(minContainerHeight, maxOf(firstAreaHeight, secondAreaHeight))
            firstTextOffset = LayoutMath.centerYOffset(textPlaceable, containerHeight, 2)
            firstAreaY =
                iconButtonPlaceable?.let {
                    val buttonFirstBaseline = it[FirstBaseline]
                    // Align the first area's baseline with the text's in single line case
                    if (buttonFirstBaseline != AlignmentLine.Unspecified) {
                        // Example: a text offset of 10, a text first baseline of 20 and a button
                        // baseline of 24 place the button at 10 + 20 - 24 = 6.
                        firstTextOffset + textFirstBaseline - buttonFirstBaseline
                    } else {
                        0
                    }
                } ?: 0
        } else {
            val baselineHeight = roundToPx(SnackbarKt.b)
            // Example: a baselineHeight of 30 and a text first baseline of 16 give an offset of
            // 14. Text that is 60 px tall then ends at 74, which becomes the height if it exceeds
            // the two-line minimum.
            firstTextOffset = baselineHeight - textFirstBaseline
            // Align the first baseline of the text to baseline height
            // If the bottom padding is smaller than expected, the snackbar will grow
            val lastTextOffset =
                textPlaceable.height + firstTextOffset
            val actionMinHeight = roundToPx(SnackbarTokens.TwoLinesContainerHeight)
            containerHeight =
                maxOf(actionMinHeight, lastTextOffset)
            firstAreaY = iconButtonPlaceable?.let { LayoutMath.centerYOffset(it, containerHeight, 2) } ?: 0
        }
        // The dismiss action's y is computed the same way in both branches, from the final
        // container height.
        secondAreaY = dismissActionPlaceable?.let { LayoutMath.centerYOffset(it, containerHeight, 2) } ?: 0

        // Example: width 600, dismiss 48 and action 120 put the dismiss action at x 552 and the
        // action at x 432, flush against each other at the end. placeRelative mirrors these
        // positions in right-to-left layouts.
        val secondAreaX = minWidthOverride - secondAreaWidth
        val firstAreaX = secondAreaX - firstAreaWidth
        return layout(minWidthOverride, containerHeight) {
            // Text is always at same place
            textPlaceable.placeRelative(0, firstTextOffset)
            // Put action within one arrangement:
            iconButtonPlaceable?.placeRelative(firstAreaX, firstAreaY)
            dismissActionPlaceable?.placeRelative(secondAreaX, secondAreaY)
        }
    }
}
