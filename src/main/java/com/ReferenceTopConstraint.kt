/*
 * Spans a composable across the parent's width and places it between the parent's top and the
 * reference's top, then applies the shared fill helper.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ReferenceTopConstraint(
    val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // A bias of 0 keeps it against the parent's top instead of centring it in that gap.
        scope.linkTo(scope.parent.top, reference.top, bias = 0.0f)
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, scope)
    }
}
