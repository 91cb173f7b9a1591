/*
 * Constrains a composable's start, end and top to its parent, then lets GeneralUtils set its
 * dimensions; the bottom edge is left unconstrained.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object ConstrainToParentEdges : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            GeneralUtils.applyFillWidthWrapHeight(Dimension, this)
        }
    }
}
