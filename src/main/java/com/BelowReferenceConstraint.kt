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
        scope.top.linkTo(reference.bottom)
        // The bottom edge stops at the parent's bottom, so the item spans from the reference down
        // to the parent bottom.
        scope.bottom.linkTo(scope.parent.bottom)
        // Fill-to-constraints stretches the size to that span.
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, scope)
    }
}
