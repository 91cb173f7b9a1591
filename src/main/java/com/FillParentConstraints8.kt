/*
 * Constraint block that links top, start and end to the parent, in that order, then hands
 * Dimension and the scope to GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object FillParentConstraints8 : (ConstrainScope) -> Unit {
    override fun invoke(payload: ConstrainScope) {
        payload.top.linkTo(payload.parent.top)
        payload.start.linkTo(payload.parent.start)
        payload.end.linkTo(payload.parent.end)
        GeneralUtils.applyFillWidthWrapHeight(Dimension, payload)
    }
}
