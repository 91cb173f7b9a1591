package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

/**
 * ConstraintLayout lambda that links the top, start and end of a child to its parent.
 */
object ConstrainToParentLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // The bottom is left unlinked, so the child is pinned to the parent's top edge only.
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        GeneralUtils.applyDimension(Dimension.Companion, constrainScope)
    }
}
