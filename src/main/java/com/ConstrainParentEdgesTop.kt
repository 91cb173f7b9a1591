/*
 * Constraint block that pins a composable's start, end and top edges to its parent, then hands the
 * width and height setup to GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object ConstrainParentEdgesTop : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        GeneralUtils.applyFillWidthWrapHeight(Dimension, scope)
    }
}
