/*
 * Constraint block that links start, end and top to the parent and leaves bottom free, then passes
 * the scope to GeneralUtils.applyFillWidthWrapHeight for sizing.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object ConstrainToParentEdgesLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        GeneralUtils.applyFillWidthWrapHeight(
            Dimension.Companion,
            scope
        )
    }
}
