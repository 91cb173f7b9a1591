/*
 * Constraint block that pins a composable to its parent's start, end and bottom edges, then passes
 * the scope to GeneralUtils for its dimensions.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object ConstraintAnchorsLayout : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, scope)
    }
}
