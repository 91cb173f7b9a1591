/*
 * Constrains a composable to span the parent horizontally and vertically from the bottom of
 * anchorRef down to the parent's bottom, then hands the scope and the Dimension companion to
 * ConstraintDimensionHelper.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BelowReferenceConstraints5(
    private val anchorRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(anchorRef.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, scope)
    }
}
