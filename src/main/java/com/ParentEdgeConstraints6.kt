/*
 * Links an element to the parent's start, end and bottom edges, then passes Dimension and the
 * scope to GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object ParentEdgeConstraints6 : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope): Unit = with(p1) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
        GeneralUtils.applyFillWidthWrapHeight(Dimension, this)
    }
}
