/*
 * Constraint block that links a composable's start, end and bottom to its parent's. It then passes
 * the scope to GeneralUtils.applyFillWidthWrapHeight to set its dimensions.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object ConstraintEndsLambda : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, scope)
    }
}
