package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

class ConstrainPairLambda(
    val startRef: ConstrainedLayoutReference,
    val endRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    /**
     * Sits horizontally after startRef and before endRef, held against startRef by bias 0, and
     * spans the parent's full height.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(startRef.end, endRef.start, bias = 0f)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        GeneralUtils.applyFillWidthWrapHeight(Dimension, scope)
    }
}
