/*
 * Links a composable's start, end and bottom to its parent, then passes sizing to
 * GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object FillParentConstraints4 : (ConstrainScope) -> Unit
{
    override fun invoke(spacerConstraint: ConstrainScope)
    {
        spacerConstraint.start.linkTo(spacerConstraint.parent.start)
        spacerConstraint.end.linkTo(spacerConstraint.parent.end)
        // Top stays unlinked, so the bottom link alone places it vertically.
        spacerConstraint.bottom.linkTo(spacerConstraint.parent.bottom)
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, spacerConstraint)
    }
}
