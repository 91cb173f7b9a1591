/*
 * Constraint block that anchors an element to the parent's start, end and top edges, bottom
 * unlinked, then hands the scope to GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object ConstrainToParentLambda4 : Function1<ConstrainScope, Unit> {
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
