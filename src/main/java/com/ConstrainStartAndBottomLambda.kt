/*
 * Constraint block that places a child horizontally between the parent start and startString's
 * start, and vertically below bottomCarouselRef. GeneralUtils then applies the fill-width,
 * wrap-height sizing.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import unnamed.GeneralUtils

class ConstrainStartAndBottomLambda(
    val startString: ConstrainedLayoutReference,
    val bottomCarouselRef: ConstrainedLayoutReference
): Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // endGoneMargin of xxlarge takes over when startString is gone. Bias 0 pushes any slack to
        // the end side.
        constrainScope.linkTo(constrainScope.parent.start, this.startString.start, startMargin = Dp(SpatialSystem.xxlarge.value), endMargin = Dp(SpatialSystem.large.value), endGoneMargin = Dp(SpatialSystem.xxlarge.value), bias = 0.0f)
        // A large margin applies on both sides. Bias 0 keeps the child against the carousel's
        // bottom rather than the parent bottom.
        constrainScope.linkTo(this.bottomCarouselRef.bottom, constrainScope.parent.bottom, topMargin = Dp(SpatialSystem.large.value), bottomMargin = Dp(SpatialSystem.large.value), bias = 0.0f)
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, constrainScope)
    }
}
