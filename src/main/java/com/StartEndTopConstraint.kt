/*
 * Constraint block that links a composable to its parent's start, end and top edges. It then
 * passes the scope to a shared helper that sets its dimension.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.ConstraintDimensions

object StartEndTopConstraint : (ConstrainScope) -> Unit {
    @Override
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)
        p1.top.linkTo(p1.parent.top)
        ConstraintDimensions.applyDimension(Dimension.Companion, p1)
    }
}
