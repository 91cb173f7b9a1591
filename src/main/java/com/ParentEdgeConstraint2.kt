/*
 * Constraint block that anchors an element to its parent's start, end and bottom and leaves the
 * top unlinked. It then passes Dimension and the scope to GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object ParentEdgeConstraint2 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, constrainScope)
    }
}
