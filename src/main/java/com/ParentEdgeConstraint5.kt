/*
 * Constraint block that pins a composable to its parent's start, end and top edges and leaves the
 * bottom unlinked. It then applies GeneralUtils.applyFillWidthWrapHeight to set its size.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object ParentEdgeConstraint5 : Function1<ConstrainScope, Unit> {

    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.start.linkTo(constraintScope.parent.start)
        constraintScope.end.linkTo(constraintScope.parent.end)
        constraintScope.top.linkTo(constraintScope.parent.top)
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, constraintScope)
    }
}
