/*
 * Constrain block that pins an element's start, end and top to the parent and its bottom to the
 * top of reference, so the element stops where reference begins.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ParentFillConstraints(
    val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(reference.top)
        ConstraintDimensionHelper.setFillToConstraints(Dimension, scope)
    }
}
