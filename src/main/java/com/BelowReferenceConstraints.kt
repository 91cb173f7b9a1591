/*
 * Supplies a ConstrainScope block that links all four edges: the top to the bottom of the given
 * reference, and bottom, start and end to the parent.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Places the item below the reference and stretches it across the parent.
class BelowReferenceConstraints(@JvmField val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // Runs after all four links are set.
        ConstraintHelpers.applyDimension(Dimension.Companion, scope)
    }
}
