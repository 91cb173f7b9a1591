package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

class ConstrainPairLambda(
    val v1: ConstrainedLayoutReference,
    val v2: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    /**
     * Sits horizontally after v1 and before v2, held against v1 by bias 0, and spans the parent's
     * full height.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(v1.end, v2.start, bias = 0f)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        GeneralUtils.applyFillWidthWrapHeight(Dimension, scope)
    }
}
