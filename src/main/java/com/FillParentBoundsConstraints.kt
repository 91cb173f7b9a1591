/*
 * Constraint block usable as a ConstrainScope lambda: it links start, end and top to the parent,
 * then passes Dimension and the scope to GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object FillParentBoundsConstraints : (ConstrainScope) -> Unit {
    override fun invoke(payload: ConstrainScope) {
        payload.start.linkTo(payload.parent.start)
        payload.end.linkTo(payload.parent.end)
        payload.top.linkTo(payload.parent.top)
        GeneralUtils.applyFillWidthWrapHeight(Dimension, payload)
    }
}
