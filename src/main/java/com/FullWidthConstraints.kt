/*
 * Singleton constraint block that pins a composable to the parent's start, end and bottom edges.
 * Sizing is delegated to GeneralUtils.applyFillWidthWrapHeight together with the Dimension
 * companion.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object FullWidthConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        val width = Dimension
        GeneralUtils.applyFillWidthWrapHeight(width, constrainScope)
    }
}
