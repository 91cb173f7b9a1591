/*
 * Sets up the constraint block for one constrained child: it links start and end to the parent and
 * places the child vertically between boxRef's bottom and cardRef's top. It then passes the
 * Dimension companion and the scope to GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

class ConstrainBetweenLambda(
    val boxRef: ConstrainedLayoutReference,
    val cardRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(boxRef.bottom)
        scope.bottom.linkTo(cardRef.top)
        GeneralUtils.applyFillWidthWrapHeight(Dimension, scope)
    }
}
