/*
 * A layout policy that takes the full maximum width and height of its constraints, whatever the
 * children's sizes, and runs the shared placementBlock.
 */
package com

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

object MaxSizeMeasurePolicy : MeasurePolicy {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val placementBlock = LayoutPlacementLambda(29) as Placeable.PlacementScope.() -> Unit

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Children are not measured here; any placing is left to placementBlock.
        return layout(constraints.maxWidth, constraints.maxHeight, placementBlock = placementBlock)
    }
}
