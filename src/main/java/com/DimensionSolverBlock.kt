/*
 * Runs against the layout State to turn the captured Dimension into a solver dimension and store
 * it on the constraints registered under the scope's id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.DimensionDescription
import androidx.constraintlayout.compose.State

import kotlin.jvm.internal.Lambda

// Applies the dimension as the height (index 0) or the width of the scope's constraints.
class DimensionSolverBlock(
    val `$this_linkTo`: ConstrainScope,
    val `$other`: Dimension,
    val `$it`: Int
) : Lambda<Unit>(1), Function1<State, Unit> {
    override fun invoke(state: State) {
        // Any index other than 0 selects the width, so 1 and -1 both set the width.
        when (`$it`) {
            // The cast throws ClassCastException if the Dimension is not a DimensionDescription.
            0 -> state.constraints(`$this_linkTo`.id).height((`$other` as DimensionDescription).toSolverDimension(state))
            else -> state.constraints(`$this_linkTo`.id).width((`$other` as DimensionDescription).toSolverDimension(state))
        }
    }
}
