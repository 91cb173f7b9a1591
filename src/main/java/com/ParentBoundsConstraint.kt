/*
 * Constraint block that links a composable's start, end and bottom to its parent's, then passes
 * the scope to `GeneralUtils.applyFillWidthWrapHeight` for its dimensions.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object ParentBoundsConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // Top is left unlinked, so the vertical position comes from the bottom link alone.
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, constrainScope)
    }
}
