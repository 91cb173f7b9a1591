/*
 * Makes the same four parent links as FillParentConstraintA, but sizing goes through
 * ConstraintDimensionHelper.setFillToConstraints, so any difference in size comes from there.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FillParentConstraintB : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, scope)
    }
}
