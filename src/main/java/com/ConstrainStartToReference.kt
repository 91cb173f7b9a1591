/*
 * Builds the constraint block for an element placed on the start side of startRef and above
 * topRef, using design-token margins.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import unnamed.GeneralUtils

fun ConstrainStartToReference(
    startRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference
): (ConstrainScope) -> Unit =
    { constraint: ConstrainScope ->
        with(constraint) {
            // Bias 0 pins the element to the parent's start instead of centring it between parent
            // and startRef; when startRef is gone, the end margin grows from large to xxlarge.
            linkTo(
                start = parent.start,
                end = startRef.start,
                startMargin = Dp(SpatialSystem.xxlarge.value),
                endMargin = Dp(SpatialSystem.large.value),
                endGoneMargin = Dp(SpatialSystem.xxlarge.value),
                bias = 0f,
            )
            // No bias is given, so the element is centred vertically between the parent top and
            // topRef's top, with a large margin on each side.
            linkTo(
                top = parent.top,
                bottom = topRef.top,
                topMargin = Dp(SpatialSystem.large.value),
                bottomMargin = Dp(SpatialSystem.large.value),
            )
            GeneralUtils.applyFillWidthWrapHeight(Dimension, this)
        }
    }
