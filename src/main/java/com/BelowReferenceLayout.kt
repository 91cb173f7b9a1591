/*
 * Places a composable in a ConstraintLayout just below the given reference. It is aligned flush
 * with the parent's start edge and tied to the parent's bottom, and sized to its content.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import androidx.compose.ui.unit.Dp

class BelowReferenceLayout(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply{
            // The gap below the reference is the small spacing token's value, rewrapped as Dp.
            top.linkTo(anchor = reference.bottom, margin = Dp(SpatialSystem.small.value))
            start.linkTo(anchor = parent.start, margin = Dp(0f))
            bottom.linkTo(anchor = parent.bottom)
            height = Dimension.wrapContent
            width = Dimension.wrapContent
        }
    }
}
