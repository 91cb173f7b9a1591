/*
 * Constraint block that anchors a composable's top, bottom and start to its parent's, leaving end
 * and sizing untouched.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope

object TopBottomStartConstraintLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(targetConstraint: ConstrainScope) {
        targetConstraint.top.linkTo(targetConstraint.parent.top)
        targetConstraint.bottom.linkTo(targetConstraint.parent.bottom)
        targetConstraint.start.linkTo(targetConstraint.parent.start)
    }
}
