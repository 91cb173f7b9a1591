/*
 * Constraint block for a ConstraintLayout child that spans the parent horizontally, starts right
 * below the given reference and stops 64 dp above the parent's bottom, then hands the scope to
 * DimensionHelpers.applyDimension.
 */
package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainedPositionBlock(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    public override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start, 0.0.dp)
        p1.end.linkTo(p1.parent.end, 0.0.dp)
        p1.top.linkTo(this.reference.bottom, 0.0.dp)
        p1.bottom.linkTo(p1.parent.bottom,
            64.0.dp)
        DimensionHelpers.applyDimension(Dimension.Companion, p1)
    }
}
