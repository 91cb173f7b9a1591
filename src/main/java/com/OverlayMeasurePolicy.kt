package com

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * A [MeasurePolicy] which measures every child with the incoming constraints and sizes the layout
 * to the largest child width and height.
 *
 * Without children the layout takes [Constraints.minWidth] and [Constraints.minHeight].
 */
object OverlayMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        var width = 0
        var height = 0
        val placeables = ArrayList<Placeable>(measurables.size)
        for (i in measurables.indices) {
            val measurable = measurables[i]
            // Each child gets the full incoming constraints, so no child is limited by the size of
            // an earlier sibling.
            val placeable = measurable.measure(constraints)
            height = maxOf(height, placeable.height)
            width = maxOf(width, placeable.width)
            placeables.add(placeable)
        }

        // Each child's size already lies within the constraints, so only the empty case needs the
        // minimums.
        if (measurables.isEmpty()) {
            width = constraints.minWidth
            height = constraints.minHeight
        }

        return layout(width, height) {
            // Place placeables in the order they were added
            for (i in placeables.indices) {
                // All children share the top-left corner. Children placed later draw above earlier
                // ones.
                placeables[i].place(0, 0)
            }
        }
    }
}
