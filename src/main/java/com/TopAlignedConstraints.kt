/*
 * Shared constraint block that pins a composable to the parent's top, start and end, then hands
 * the scope and the Dimension companion to GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object TopAlignedConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, scope)
    }
}
