/*
 * Constraint block for a ConstraintLayout child. It stretches the child between the parent's start
 * and end edges, keeps its content height, and pins its top to the bottom of topReference.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

public class ConstrainAsParentLambda(
    public val topReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        return scope.run {
            this.width = Dimension.fillToConstraints
            this.height = Dimension.wrapContent
            this.start.linkTo(parent.start)
            this.end.linkTo(parent.end)
            this.top.linkTo(topReference.bottom)
        }
    }
}
