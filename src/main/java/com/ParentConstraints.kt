/*
 * Constraint block that links all four edges of a layout to its parent, then hands the scope to
 * ConstrainHelpers.applyDimensions with Dimension's companion.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ParentConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            ConstrainHelpers.applyDimensions(Dimension.Companion, scope)
        }
    }
}
