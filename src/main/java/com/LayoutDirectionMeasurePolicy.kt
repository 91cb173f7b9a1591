/*
 * On each measure pass, this policy pushes its stored layout direction into the popup content host
 * and reports a zero-by-zero layout, so the host takes no space in its parent. The host's
 * direction therefore updates only when measurement runs.
 */
package com

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

class LayoutDirectionMeasurePolicy(
    val layoutHolder: PopupContentHost,
    val layoutDirection: LayoutDirection,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val parentLayoutDirection = this@LayoutDirectionMeasurePolicy.layoutDirection
        val layoutHolder = this@LayoutDirectionMeasurePolicy.layoutHolder
        layoutHolder.setParentLayoutDirection(parentLayoutDirection)
        return layout(0, 0, placementBlock = SemanticsAndSerializationDispatcher(18))
    }
}
