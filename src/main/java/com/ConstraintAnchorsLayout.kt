package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object ConstraintAnchorsLayout : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        // Pins to the parent's start, end and bottom. The top is not linked, so the element sits
        // at the bottom.
        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)
        p1.bottom.linkTo(p1.parent.bottom)
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, p1)
    }
}
