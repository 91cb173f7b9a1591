/*
 * Constraint block pinning a composable to its parent's top, end and bottom while sizing it to its
 * own content; start stays unlinked.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object WrapContentConstraintLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(targetConstraint: ConstrainScope) {
        targetConstraint.top.linkTo(targetConstraint.parent.top)
        targetConstraint.end.linkTo(targetConstraint.parent.end)
        targetConstraint.bottom.linkTo(targetConstraint.parent.bottom)
        targetConstraint.height = Dimension.wrapContent
        targetConstraint.width = Dimension.wrapContent
    }
}
