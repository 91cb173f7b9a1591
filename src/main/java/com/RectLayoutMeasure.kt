/*
 * Measure policy that picks its size from the constraints and its type. When both width and height
 * are bounded, either type takes the full maximum size and hands the rulers, size and child to a
 * RulerPlacement block tagged 0 or 1. When either dimension is unbounded, type 0 measures the
 * child and takes its size, while any other type reports a zero size and places through
 * LambdaDispatcher7.
 */
package com

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.RectRulers
import androidx.compose.ui.unit.Constraints

class EmptyRulerBox(
    val rulers: RectRulers,
    val type: Int,
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        return when (type) {
            // For example, a max width of 400 with an infinite max height fails this check and
            // takes the unbounded branch.
            0 -> if (constraints.hasBoundedWidth && constraints.hasBoundedHeight) {
                val maxWidth = constraints.maxWidth
                val maxHeight = constraints.maxHeight
                scope.layout(
                    maxWidth,
                    maxHeight,
                    placementBlock = RulerPlacement(rulers, maxWidth, maxHeight, measurable, 0),
                )
            } else {
                // Unbounded: measure the child and size to it.
                val placeable = measurable.measure(constraints)
                val width = placeable.width
                val height = placeable.height
                scope.layout(
                    width,
                    height,
                    placementBlock = PlaceableRulerPlacement(rulers, width, height, placeable),
                )
            }

            else -> if (constraints.hasBoundedWidth && constraints.hasBoundedHeight) {
                val maxWidth = constraints.maxWidth
                val maxHeight = constraints.maxHeight
                scope.layout(
                    maxWidth,
                    maxHeight,
                    placementBlock = RulerPlacement(rulers, maxWidth, maxHeight, measurable, 1),
                )
            } else {
                // The child is not measured on this path, so the layout stays 0 by 0 whatever size
                // the child would need.
                scope.layout(
                    0,
                    0,
                    placementBlock = LambdaDispatcher7(measurable, 1),
                )
            }
        }
    }
}
