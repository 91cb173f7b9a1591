/*
 * Anchors a composable's start, end and bottom to its parent and its top to the bottom of the
 * reference. Its width then fills exactly the span between the parent's start and end.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

    class ConstrainBelowReferenceBlock(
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
