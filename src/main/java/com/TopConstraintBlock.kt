/*
 * Constraint block that fills the horizontal span of the parent and stretches from the bottom of
 * referenceAbove to the parent's bottom edge. Both dimensions go to
 * ConstraintDimensionHelper.setFillToConstraints.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TopConstraintBlock(val referenceAbove: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // The top follows the referenced composable rather than the parent, so this content sits
        // below it and takes only the remaining height.
        constrainScope.top.linkTo(referenceAbove.bottom)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        ConstraintDimensionHelper.setFillToConstraints(Dimension, constrainScope)
    }
}
