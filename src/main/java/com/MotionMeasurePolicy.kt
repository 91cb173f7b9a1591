/*
 * Measures and places motion layout children at one point between the start and end constraint
 * sets, taken from the float in progressState. The measurer first computes interpolated sizes and
 * positions, and the layout block then places children from that same result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionMeasurer
import androidx.constraintlayout.compose.Transition

@OptIn(ExperimentalMotionApi::class)
class MotionMeasurePolicy(
    val motionMeasurer: MotionMeasurer,
    val start: ConstraintSet,
    val end: ConstraintSet,
    val transition: Transition?,
    val progressSteps: Int,
    val progressState: MutableState<Float>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val layoutDirection = this.layoutDirection
        // Because the state is read inside measure, Compose remeasures whenever progress changes,
        // so each progress update yields a new layout pass.
        val progress = progressState.value

        return motionMeasurer.performInterpolationMeasure(
            constraints,
            layoutDirection,
            start,
            end,
            transition,
            measurables,
            progressSteps,
            progress,
            this@measure
        ).let {
            layout(it.width, it.height) {
                // performLayout depends on the interpolation just computed, so it must run after
                // performInterpolationMeasure within the same pass.
                with(motionMeasurer) { performLayout(measurables) }
            }
        }
    }
}
