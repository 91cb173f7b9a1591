/*
 * Works the same as FillBottomConstraints, except that the vertical anchor is the parent's top.
 * Start and end link to the parent, and sizing goes to GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object FillTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope): Unit = with(constrainScope) {
        constrainScope.start.linkTo(parent.start)
        constrainScope.end.linkTo(parent.end)
        constrainScope.top.linkTo(parent.top)
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, constrainScope)
    }
}
