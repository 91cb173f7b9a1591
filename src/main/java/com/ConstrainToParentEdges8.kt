/*
 * Constraint block that pins an element to its parent's start, end and bottom edges, leaves the
 * top unlinked, and then applies the GeneralUtils dimension helper.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object ConstrainToParentEdges8 : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val constraints = constrainAs
        constraints.start.linkTo(constraints.parent.start)
        constraints.end.linkTo(constraints.parent.end)
        constraints.bottom.linkTo(constraints.parent.bottom)
        GeneralUtils.applyFillWidthWrapHeight(Dimension, constraints)
    }
}
