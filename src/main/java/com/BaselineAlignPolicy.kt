/*
 * Measures a single child and places it so that its first baseline sits a fixed distance from the
 * top, or centers it vertically when the child reports no baseline.
 */
package com

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import kotlin.math.max

class BaselineAlignPolicy(
    private val baseline: Dp
) : MeasurePolicy {
    public override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Only the first measurable is used. Dropping minHeight lets the child take its natural
        // height, and the minimum is applied again to the final height below.
        val placeable = measurables[0].measure(constraints.copy(minHeight = 0))
        var finalHeight: Int
        var offset: Int
        val baselineAbsolute = placeable[FirstBaseline]
        if (baselineAbsolute != AlignmentLine.Unspecified) {
            // Place the first baseline at the given distance from the top
            offset = baseline.roundToPx() - baselineAbsolute
            // Example: a 24px target and a child baseline of 16 give offset 8, so a 20px child
            // yields height 28. A child baseline below the target makes the offset negative and
            // shifts the child up.
            finalHeight = max(constraints.minHeight, placeable.height + offset)
        } else {
            finalHeight = max(constraints.minHeight, placeable.height)
            // If there is no baseline, default to center align
            offset = Alignment.Center.align(
                IntSize.Zero,
                IntSize(0, finalHeight - placeable.height),
                layoutDirection
            ).y
        }

        return layout(placeable.width, finalHeight) { placeable.placeRelative(0, offset) }
    }
}
