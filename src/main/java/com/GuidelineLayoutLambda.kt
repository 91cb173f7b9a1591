/*
 * Configures one guideline in a ConstraintLayout State, picked by caseIndex, placing guideline
 * refId either by a dp offset from an edge or by a fraction of the parent. Cases 0–2 and 4–6 set
 * vertical guidelines, while 3, 7 and any other index set horizontal ones. Cases 4–6 read the
 * layout direction so the position stays tied to the physical left or right edge.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.State

class GuidelineLayoutLambda(
    val float: Float,
    val refId: Int,
    val caseIndex: Int
) : (State) -> Unit {
    override fun invoke(state: State) {
        when (caseIndex) {
            0 -> {
                // The float is taken as a dp offset from the start edge, which follows layout
                // direction.
                state.verticalGuideline(refId).start(Dp(float))
            }
            1 -> {
                state.verticalGuideline(refId).percent(float)
            }
            2 -> {
                state.verticalGuideline(refId).end(Dp(float))
            }
            3 -> {
                state.horizontalGuideline(refId).end(Dp(float))
            }
            4 -> {
                // Absolute right: end in left-to-right layouts, start otherwise
                val reference = state.verticalGuideline(refId)
                val layoutDirection = state.layoutDirection
                val dp = Dp(float)
                if (layoutDirection == LayoutDirection.Ltr) {
                    reference.end(dp)
                } else {
                    reference.start(dp)
                }
            }
            5 -> {
                // Absolute left: start in left-to-right layouts, end otherwise
                val reference = state.verticalGuideline(refId)
                val layoutDirection = state.layoutDirection
                val dp = Dp(float)
                if (layoutDirection == LayoutDirection.Ltr) {
                    reference.start(dp)
                } else {
                    reference.end(dp)
                }
            }
            6 -> {
                // Percent measured from the absolute left edge
                val reference = state.verticalGuideline(refId)
                val layoutDirection = state.layoutDirection
                if (layoutDirection == LayoutDirection.Ltr) {
                    reference.percent(float)
                } else {
                    // For example, a float of 0.3 in a right-to-left layout becomes percent 0.7,
                    // which is still 30% from the left edge.
                    reference.percent(1.0f - float)
                }
            }
            7 -> {
                state.horizontalGuideline(refId).start(Dp(float))
            }
            else -> {
                // Any index above 7 or below 0 lands here as a horizontal percentage.
                state.horizontalGuideline(refId).percent(float)
            }
        }
    }
}
