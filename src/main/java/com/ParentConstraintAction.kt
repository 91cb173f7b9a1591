/*
 * Constrains a composable to span the parent from start to end and to run vertically from the
 * bottom of the given reference to the parent's bottom, then passes the scope to
 * ConstraintDimensionHelper.setFillToConstraints.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ParentConstraintAction(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(this.reference.bottom)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        ConstraintDimensionHelper.setFillToConstraints(Dimension, constrainAs)
    }
}
