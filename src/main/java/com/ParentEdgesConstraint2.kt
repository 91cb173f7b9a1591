/*
 * A reusable constraint block that pins a reference's start, end and top to its parent and leaves
 * its bottom unlinked, then passes the scope on for sizing.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object ParentEdgesConstraint2 : (ConstrainScope) -> Unit {
    override fun invoke(parentRef: ConstrainScope) {
        with(parentRef) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            GeneralUtils.applyFillWidthWrapHeight(Dimension, this)
        }
    }
}
