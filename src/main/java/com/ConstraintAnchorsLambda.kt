/*
 * Places a composable just after the given reference horizontally and pins its end, top and bottom
 * to the parent. It then passes Dimension's companion and the scope to
 * ConstraintDimensionHelper.setFillToConstraints.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstraintAnchorsLambda(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(reference.end)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)

        val dimension = Dimension.Companion
        ConstraintDimensionHelper.setFillToConstraints(dimension, scope)
    }
}
