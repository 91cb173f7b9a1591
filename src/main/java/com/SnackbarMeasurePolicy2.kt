package com

import androidx.compose.material.a
import androidx.compose.material.f
import androidx.compose.material.h
import androidx.compose.material.i
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

/**
 * A custom layout policy for a Snackbar that supports a two-line layout.
 *
 * This policy takes two composable elements identified by the layout IDs "text" and "action",
 * and arranges them in a specific way:
 * - If the text is a single line, it's centered vertically and the action's baseline is aligned with it.
 * - If the text wraps to multiple lines, the action is centered vertically.
 */
internal object SnackbarMeasurePolicy2 : MeasurePolicy {
    /**
     * Needs children with layoutId "text" and "action". first throws NoSuchElementException if
     * either is missing. The snackbar always takes the full maxWidth.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Find the action measurable by its ID. It's placed on the right, so we need to know its
        // width to prevent the text from overlapping.
        val action = measurables.first { it.layoutId == "action" }
        // The action gets the full constraints, so it keeps its natural width and the text gets
        // whatever remains.
        val actionPlaceable = action.measure(constraints)

        // The maximum width available for the text. It's the total width minus the action's width
        // and the required buffer space between them.
        val textMaxWidth = (constraints.maxWidth - actionPlaceable.width - f.roundToPx())
            .coerceAtLeast(constraints.minWidth)

        // Find the text measurable by its ID.
        val text = measurables.first { it.layoutId == "text" }
        // Example: maxWidth 360, action 88 and f 12 px leave 260 for the text. coerceAtLeast keeps
        // the max width from dropping below minWidth, which Constraints would reject. minHeight 0
        // lets the text be shorter than the snackbar.
        val textPlaceable = text.measure(constraints.copy(maxWidth = textMaxWidth, minHeight = 0))

        // Get the baselines of the text.
        val firstBaseline = textPlaceable[FirstBaseline]
        // Both values are AlignmentLine.Unspecified (Int.MIN_VALUE) when the text reports no
        // baseline, and that case counts as one line.
        val lastBaseline = textPlaceable[LastBaseline]

        // Check if the text content is a single line. In a one-line layout, the first and last
        // baselines are the same. MIN_VALUE indicates no baseline.
        val hasOneLine = (firstBaseline == lastBaseline) ||
                (firstBaseline == AlignmentLine.Unspecified || lastBaseline == AlignmentLine.Unspecified)

        // Calculate the horizontal position for the action element.
        val actionStartX = constraints.maxWidth - actionPlaceable.width

        val totalHeight: Int
        val textPlaceY: Int
        val actionPlaceY: Int

        // Single line: height comes only from h and the action, and the text is centered in it.
        // Multiple lines: the text's first baseline sits a below the top, and the height grows
        // with the text. centerYOffset floors odd gaps, e.g. (48 - 21) / 2 = 13.
        if (hasOneLine) {
            // Case: Single-line text.
            // Calculate the total height of the Snackbar based on the tallest element,
            // which is either the minimum height defined or the action's height.
            totalHeight = max(h.roundToPx(), actionPlaceable.height)
            // Center the text vertically within the total height.
            textPlaceY = textPlaceable.centerYOffset(totalHeight)
            // Calculate the Y position for the action by aligning its baseline
            // to the text's baseline.
            val actionBaseline = actionPlaceable[FirstBaseline]
            actionPlaceY = if (actionBaseline != AlignmentLine.Unspecified) {
                // Puts both first baselines at the same y. Example: text baseline 20 placed at 14
                // gives 34, so an action with baseline 24 is placed at 10.
                firstBaseline + textPlaceY - actionBaseline
            } else {
                // An action without a baseline is pinned to the top.
                0
            }
        } else {
            // Case: Multi-line text.
            // Place the text so that its first baseline sits at a fixed offset from the top.
            textPlaceY = a.roundToPx() - firstBaseline
            // The total height of the Snackbar must accommodate the taller multi-line text block.
            totalHeight = max(
                i.roundToPx(),
                textPlaceY + textPlaceable.height
            )
            // Vertically center the action within the total height.
            actionPlaceY = actionPlaceable.centerYOffset(totalHeight)
        }

        // Set the dimensions of the Snackbar itself. It fills the width given by the
        // parent constraints and uses the calculated total height.
        val snackbarWidth = constraints.maxWidth

        // Return the final layout dimensions and placement logic.
        return layout(snackbarWidth, totalHeight) {
            // Place the text at the calculated position.
            textPlaceable.placeRelative(x = 0, y = textPlaceY)
            // Place the action at the calculated position.
            actionPlaceable.placeRelative(x = actionStartX, y = actionPlaceY)
        }
    }

    /**
     * Calculates the Y offset required to vertically center a placeable within a container of a given height.
     */
    private fun Placeable.centerYOffset(height: Int): Int =
        (height - this.height) / 2
}
