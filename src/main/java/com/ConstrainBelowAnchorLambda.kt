/*
 * Constraint block for a ConstraintLayout child: it spans the child between the parent's start and
 * end edges and places it between the anchor's bottom and the parent's bottom.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowAnchorLambda(val anchorRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(anchorRef.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        // The width follows the start-to-end links above rather than the content's own width.
        scope.width = Dimension.fillToConstraints
    }
}
