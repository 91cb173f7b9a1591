/*
 * Measure policy that never measures its children. It reports the smallest size the incoming
 * constraints allow and leaves placement to PlacementBlockLambda(20).
 */
package com

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object MinSizeMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // For example, constraints with a minimum of 0×0 give a 0×0 layout, whatever the children
        // are.
        return layout(constraints.minWidth, constraints.minHeight, placementBlock = PlacementBlockLambda(20))
    }
}
