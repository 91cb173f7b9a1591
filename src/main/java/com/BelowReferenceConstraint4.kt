/*
 * Constraint block that pins a composable to its parent's start, end and bottom, with its top
 * placed just under the given reference's bottom edge. A helper then sets its dimension within
 * those links.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BelowReferenceConstraint4(
    @JvmField val topReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    @Override
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(
            topReference.bottom
        )
        scope.bottom.linkTo(scope.parent.bottom)
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, scope)
    }
}
