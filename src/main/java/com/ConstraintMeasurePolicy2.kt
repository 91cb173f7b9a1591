/*
 * Measures a Compose layout by handing all of its children to a constraint measurer, then placing
 * them in a layout of the size that measurer returns. performMeasure gets the incoming
 * constraints, the layout direction, the shared layout state and the state index. Placement
 * happens later, in the layout block, through performLayout on the same measurables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer

class ConstraintMeasurePolicy2(
    private val measurer: Measurer,
    private val layoutState: LayoutState,
    private val stateIndex: Int,
    private val recomposeState: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val layoutDirection = layoutDirection
        val size =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                layoutState,
                measurables,
                stateIndex,
                this,
            )
        // Read so that changes to the state trigger a new measurement
        recomposeState.value
        // The layout's size is exactly the width and height that performMeasure returned, whatever
        // the measurables reported.
        return layout(size.width, size.height) {
            with(measurer) {
                performLayout(measurables)
            }
        }
    }
}
