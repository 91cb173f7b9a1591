/*
 * Measures to the fixed constraint size on each axis, or zero where the size is not fixed, and
 * places no children.
 */
package com

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class FixedConstraintsMeasurePolicy : MeasurePolicy {
    /**
     * Children are never measured. For example, a fixed width of 100 with a height range of 0..200
     * gives a 100x0 layout.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        layout(
            width = if (constraints.hasFixedWidth) constraints.maxWidth else 0,
            height = if (constraints.hasFixedHeight) constraints.maxHeight else 0
        ) {}

    companion object {
        /**
         * One shared instance, which works because the policy holds no state.
         */
        val FIXED_SIZE_POLICY: MeasurePolicy = FixedConstraintsMeasurePolicy()
    }
}
