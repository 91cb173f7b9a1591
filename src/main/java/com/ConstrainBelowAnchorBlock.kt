/*
 * A constraint block that pins a composable to both sides and the bottom of its parent, with its
 * top placed just below the reference. Its width stretches to fill the space between start and
 * end.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

    class ConstrainBelowAnchorBlock(
        val reference: ConstrainedLayoutReference
    ) : Function1<ConstrainScope, Unit> {
        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(scope.parent.start)
            scope.end.linkTo(scope.parent.end)
            scope.top.linkTo(reference.bottom)
            scope.bottom.linkTo(scope.parent.bottom)
            scope.width = Dimension.fillToConstraints
        }
    }
