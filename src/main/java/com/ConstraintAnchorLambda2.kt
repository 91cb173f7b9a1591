/*
 * Constraint block for a Compose ConstraintLayout child. Horizontally it places the item between
 * the parent's start and startRef's start, and vertically between the parent's top and topRef's
 * top, with SpatialSystem spacing values wrapped as Dp.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import unnamed.GeneralUtils

class ConstraintAnchorLambda2(
    val startRef: ConstrainedLayoutReference,
    val topRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        val parent = constraints.parent
        val start = startRef.start
        val gap = SpatialSystem.xxlarge.value
        val margin = Dp(gap)
        val endGap = SpatialSystem.large.value
        val endMargin = Dp(endGap)
        val goneGap = SpatialSystem.xxlarge.value
        val goneMargin = Dp(goneGap)
        // Bias 0 pins the item to the start side of its horizontal span instead of centring it.
        // endGoneMargin replaces endMargin when startRef is GONE.
        val bias = 0.0f
        constraints.linkTo(
            start = parent.start,
            end = start,
            startMargin = margin,
            endMargin = endMargin,
            endGoneMargin = goneMargin,
            bias = bias
        )
        val topAnchor = constraints.parent.top
        val refTop = topRef.top
        val topStart = Dp(endGap)
        val topEnd = Dp(endGap)
        // This vertical link passes no bias, so the library default of 0.5 centres the item
        // between the two anchors, with large spacing on both sides.
        constraints.linkTo(topAnchor, refTop, topStart, topEnd)
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, constraints)
    }
}
