/*
 * Constraint block that links an element's start, end and bottom to the parent's and then passes
 * the scope to ScopeDimensions.setDimension.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.ScopeDimensions

internal object ParentLinkConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            ScopeDimensions.setDimension(Dimension.Companion, this)
        }
    }
}
