package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import unnamed.GeneralUtils

/**
 * Constraint lambda that places the constrained item directly under the reference, spanning the
 * same start-to-end extent.
 */
class ConstrainToReferenceLambda3 (
    private val reference: ConstrainedLayoutReference
) : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {

    /**
     * Aligns the start and end with the reference and places the top below the reference's bottom.
     */
    override fun invoke(
        constrainScope: ConstrainScope
    ): Unit {
        with(constrainScope) {
            // Align horizontally with the reference and place below it
            start.linkTo(
                anchor = reference.start
            )
            end.linkTo(
                anchor = reference.end
            )
            // The gap below the reference's bottom edge is the small spacing token, converted to
            // Dp.
            top.linkTo(
                anchor = reference.bottom,
                margin = Dp(SpatialSystem.small.value)
            )

            // Sizing is applied to the same scope after the start, end and top links are set.
            GeneralUtils.applyFillWidthWrapHeight(
                Dimension,
                constrainScope
            )
        }
    }
}
