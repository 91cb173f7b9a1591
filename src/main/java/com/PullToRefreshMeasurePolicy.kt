/*
 * Measure policy that measures its single child with the incoming constraints and sizes the layout
 * to exactly that child. Placement is left to PullToRefreshPlacement, which receives the state,
 * enabled flag, threshold, offset and shape unchanged.
 */
package com

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

final class PullToRefreshMeasurePolicy(
    val state: PullToRefreshState,
    val enabled: Boolean,
    val threshold: Float,
    val indicatorOffset: Float,
    val shape: Shape
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    public override operator fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // The layout size never depends on state, threshold or offset, only on the child's
        // measured width and height.
        return scope.layout(placeable.width, placeable.height, placementBlock = PullToRefreshPlacement(placeable, state, enabled, threshold, indicatorOffset, shape))
    }
}
