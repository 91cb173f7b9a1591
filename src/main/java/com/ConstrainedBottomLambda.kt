/*
 * Places a composable so it spans the parent horizontally, starts below mButton and reaches the
 * parent's bottom. All four sides are linked before the fill-to-constraints dimension is set
 * through ConstraintDimensionHelper, passing the Dimension companion and this scope.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainedBottomLambda(
    val mButton: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(
            anchor = constrainScope.parent.start
        )
        constrainScope.end.linkTo(
            anchor = constrainScope.parent.end
        )
        constrainScope.top.linkTo(
            anchor = mButton.bottom
        )
        constrainScope.bottom.linkTo(
            anchor = constrainScope.parent.bottom
        )
        ConstraintDimensionHelper.setFillToConstraints(Dimension, constrainScope)
    }
}
