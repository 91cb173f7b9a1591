package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Fills the space between topReference's bottom and the parent's bottom, across the parent's full
 * width.
 */
class BelowReferenceConstraint4(
    @JvmField val topReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    @Override
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)
        p1.top.linkTo(
            topReference.bottom
        )
        p1.bottom.linkTo(p1.parent.bottom)
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, p1)
    }
}
