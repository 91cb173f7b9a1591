/*
 * Applies one recorded constraint to a ConstraintLayout State when invoked. The integer type picks
 * the kind: 0 links horizontal anchors, 1 links vertical anchors, 2 builds a circular constraint,
 * and any other value links baselines. Source and target are held as Any and cast inside each
 * branch, so a type that does not match the stored objects throws ClassCastException. The linking
 * branches apply margin and goneMargin as Dp to the result of a function taken from the
 * AnchorFunctions tables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.AnchorFunctions
import androidx.constraintlayout.compose.BaseHorizontalAnchorable
import androidx.constraintlayout.compose.BaseVerticalAnchorable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.State
import kotlin.jvm.internal.Lambda

class AnchorConstraintBlock(
    val margin: Float,
    val goneMargin: Float,
    val source: Any,
    val type: Int,
    val target: Any,
) : Lambda<Unit>(1), (State) -> Unit {

    /**
     * Holds no state between calls, so it can be invoked again against another State.
     */
    override fun invoke(state: State) {
        when (type) {
            0 -> {
                val anchorable = source as BaseHorizontalAnchorable
                val constraintReference = anchorable.getConstraintReference(state)
                val anchor = target as ConstraintLayoutBaseScope.HorizontalAnchor
                // The table is indexed first by the source anchor's index and then by the target
                // anchor's index, which picks the link function for that pair of edges.
                AnchorFunctions.horizontalAnchorFunctions[anchorable.index][anchor.index]
                    .invoke(constraintReference, anchor.id)
                    .margin(Dp(margin))
                    .marginGone(Dp(goneMargin))
            }
            1 -> {
                val layoutDirection = state.layoutDirection
                val functions = AnchorFunctions
                val anchorable = source as BaseVerticalAnchorable
                // Both vertical indices are mapped using the current layout direction before the
                // table lookup, so the same start or end anchors can resolve to different
                // functions in left-to-right and right-to-left layouts.
                val fromIndex = functions.verticalAnchorIndexToFunctionIndex(anchorable.index, layoutDirection)
                val anchor = target as ConstraintLayoutBaseScope.VerticalAnchor
                val toIndex = functions.verticalAnchorIndexToFunctionIndex(anchor.index, layoutDirection)
                val constraintReference = anchorable.getConstraintReference(state)
                functions.verticalAnchorFunctions[fromIndex][toIndex]
                    .invoke(constraintReference, anchor.id, state.layoutDirection)
                    .margin(Dp(margin))
                    .marginGone(Dp(goneMargin))
            }
            2 -> {
                // Circular constraint: margin holds the angle, goneMargin the distance
                val reference = state.constraints((source as ConstrainScope).id)
                val id = (target as ConstrainedLayoutReference).id
                // Only the distance is converted from Dp to pixels through the state; margin is
                // passed through unchanged as the angle.
                val distance = state.convertDimension(Dp(goneMargin)).toFloat()
                reference.circularConstraint(id, margin, distance)
            }
            else -> {
                val anchor = target as ConstraintLayoutBaseScope.BaselineAnchor
                val anchorable = source as ConstrainedBaselineAnchorable
                // Both ids are registered as needing a baseline before the baseline link is built.
                state.baselineNeededFor(anchorable.id)
                state.baselineNeededFor(anchor.id)
                val reference = state.constraints(anchorable.id)
                AnchorFunctions.baselineAnchorFunction.invoke(reference, anchor.id)
                    .margin(Dp(margin))
                    .marginGone(Dp(goneMargin))
            }
        }
    }
}
