/*
 * Constrains a composable's start, end and top edges to its parent, then hands the Dimension
 * companion and the scope to GeneralUtils.applyFillWidthWrapHeight. The bottom edge is left
 * unlinked.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

internal object FillParentConstraints18 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            GeneralUtils.applyFillWidthWrapHeight(Dimension, constrainScope)
        }
    }
}
