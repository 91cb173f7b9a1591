package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

// Links the start, end and top edges to the parent, then applies the shared dimension setup.
object ParentEdgesConstraint4 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)

        // Only start, end and top are linked here. No bottom link is made.
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, scope)
    }
}
