/*
 * Measures and places the children of a constraint layout. measure passes the incoming
 * constraints, the scope's layout direction, the constraint set, the children and layoutId to
 * Measurer.performMeasure, which returns the layout's size. That size is reported with no
 * alignment lines, and placement goes to a LayoutPlacementLambda that shares the same measurer and
 * children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer

/**
 * Measures the children through the Measurer with the given constraint set and lays them out at the measured size.
 */
class ConstraintMeasurePolicy(
    private val measurer: Measurer,
    private val constraintSet: ConstraintSet,
    private val layoutId: Int
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val intSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, layoutId, this)
        return layout(intSize.width, intSize.height, emptyMap(), LayoutPlacementLambda(measurer, measurables, 1))
    }
}
