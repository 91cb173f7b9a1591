package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BelowReferenceConstraint(
    val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        // The bottom edge stops at the reference's top, so the item spans from the parent top down
        // to the reference.
        scope.bottom.linkTo(reference.top)
        // Fill-to-constraints stretches the size to that span.
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, scope)
    }
}
