/*
 * Pins a composable to its parent's start, end and bottom edges, then applies
 * GeneralUtils.applyFillWidthWrapHeight to the same scope.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

import unnamed.GeneralUtils

object ConstrainToParentEdges4 : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        GeneralUtils.applyFillWidthWrapHeight(Dimension, scope)
    }
}
