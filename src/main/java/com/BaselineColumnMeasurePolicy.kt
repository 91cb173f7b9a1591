/*
 * Stacks children in a column so that the gap from one child's last baseline to the next child's
 * first baseline reaches at least the matching entry of spacings. Children are measured first,
 * vertical offsets are then computed in one pass, and each child is placed at x = 0.
 */
package com

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class BaselineColumnMeasurePolicy(private val spacings: List<Dp>) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Height is unbounded, so each child takes its own height, while width constraints pass
        // through.
        val childConstraints = constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity)
        val placeables =
            ArrayList<Placeable>(measurables.size).also { list ->
                for (element in measurables) {
                    list.add(element.measure(childConstraints))
                }
            }

        var widestChildWidth = 0
        for (placeable in placeables) {
            widestChildWidth = maxOf(widestChildWidth, placeable.width)
        }
        val totalHeight = IntArray(placeables.size)
        var heightSoFar = 0
        for (i in placeables.indices) {
            val placeable = placeables[i]
            // spacings needs at least one entry per child, or this indexing throws.
            val spacing = spacings[i]
            // Space below the previous child's last baseline
            val s = if (i > 0) placeables[i - 1].height - placeables[i - 1][LastBaseline] else 0
            // Example: spacing 24px, a child first baseline of 15 and a previous child of height
            // 20 with its last baseline at 15 give s = 5 and offset 24 - 15 - 5 = 4; negative
            // results clamp to 0.
            val offset = maxOf(0, spacing.roundToPx() - placeable[FirstBaseline] - s)
            // Stores the child's top y, which placement uses below.
            totalHeight[i] = heightSoFar + offset
            heightSoFar += placeable.height + offset
        }

        val layoutHeight = heightSoFar
        return layout(widestChildWidth, layoutHeight) {
            for (i in placeables.indices) {
                val placeable = placeables[i]
                placeable.placeRelative(x = 0, y = totalHeight[i])
            }
        }
    }
}
