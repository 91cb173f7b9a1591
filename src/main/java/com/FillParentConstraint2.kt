/*
 * A single shared constraint block that pins all four edges of a composable to its parent. It then
 * passes the scope to ConstraintDimensionHelper.setFillToConstraints for sizing.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FillParentConstraint2 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.top.linkTo(scope.parent.top)
        ConstraintDimensionHelper.setFillToConstraints(Dimension, scope)
    }
}
