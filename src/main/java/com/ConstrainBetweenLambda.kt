package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

class ConstrainBetweenLambda(
    val boxRef: ConstrainedLayoutReference,
    val cardRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    /**
     * Horizontally the element pins to the parent's edges. Vertically it sits between the bottom
     * of boxRef and the top of cardRef.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)
        p1.top.linkTo(boxRef.bottom)
        p1.bottom.linkTo(cardRef.top)
        GeneralUtils.applyFillWidthWrapHeight(Dimension, p1)
    }
}
