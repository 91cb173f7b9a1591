package com

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

/**
 * MeasurePolicy that chooses the minimum dimensions and then places no children.
 */
object EmptyMeasurePolicy : MeasurePolicy {
    /**
     * Takes the smallest size the constraints allow, so with zero minimums the layout takes no
     * space and shows nothing.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult = layout(
        constraints.minWidth,
        constraints.minHeight
    ) {
    }
}
