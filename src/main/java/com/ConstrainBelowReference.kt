package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Constrains an element between the parent's start and end, below [below] and above the parent's bottom. */
class ConstrainBelowReference(@JvmField val below: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // The top links to the bottom of below, so the element starts where that reference ends.
        scope.top.linkTo(below.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        // The dimension is applied only after all four sides are linked to the parent and the
        // reference.
        ConstraintDimensions.applyDimension(Dimension.Companion, scope)
    }
}
