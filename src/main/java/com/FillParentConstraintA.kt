/*
 * Constraint block that pins all four edges of a ConstraintLayout child to its parent, then hands
 * the width and height choice to GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object FillParentConstraintA : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, scope)
    }
}
