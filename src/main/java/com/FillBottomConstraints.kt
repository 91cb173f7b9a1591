/*
 * A constraint block that anchors a composable to its parent's start, end and bottom. It then
 * leaves its width and height to GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object FillBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope): Unit = with(constrainScope) {
        constrainScope.start.linkTo(parent.start)
        constrainScope.end.linkTo(parent.end)
        constrainScope.bottom.linkTo(parent.bottom)
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, constrainScope)
    }
}
