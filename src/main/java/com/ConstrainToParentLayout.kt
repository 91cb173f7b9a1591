/*
 * Pins a composable to its parent's start, end and bottom, with its top under the given reference.
 * Its size is then set to fill those constraints.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainToParentLayout(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(reference.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        ConstraintDimensionHelper.setFillToConstraints(Dimension, scope)
    }
}
