/*
 * Constrains a composable between the parent's start and end edges with an xxlarge inset on each
 * side, and vertically from the bottom of topReference down to the bottom of bottomReference with
 * large margins, while letting it wrap its content in both directions.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import com.telnevel.figma.tokens.android.tokens.SpatialSystem

class BetweenReferencesConstraint constructor(val topReference: ConstrainedLayoutReference, val bottomReference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            val referenceWithMargin = Dp(SpatialSystem.xxlarge.value)
            end.linkTo(parent.end, margin = referenceWithMargin)
            top.linkTo(topReference.bottom, margin = Dp(SpatialSystem.large.value))
            // Both vertical links target a bottom edge, so the constrained bottom sits a large
            // margin above bottomReference's bottom edge rather than above its top.
            bottom.linkTo(bottomReference.bottom, margin = Dp(SpatialSystem.large.value))
            start.linkTo(parent.start, margin = referenceWithMargin)
            height = Dimension.wrapContent
            width = Dimension.wrapContent
        }
    }
}
