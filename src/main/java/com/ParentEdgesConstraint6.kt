/*
 * Links a constrained element's start, end and bottom to the parent's edges, leaving top free,
 * then passes Dimension and the scope to GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object ParentEdgesConstraint6 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        with(scope) {
            val value = Dimension
            GeneralUtils.applyFillWidthWrapHeight(value, scope)
        }
    }
}
