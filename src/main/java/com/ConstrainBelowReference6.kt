/*
 * Supplies a ConstraintLayout constraint block that places an element below a given reference and
 * stretches it across its parent.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowReference(
    val topReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // The top links to the reference's bottom and the bottom links to the parent's bottom, so
        // the element sits in the space below the reference.
        scope.top.linkTo(topReference.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        // Applies the size settings of the constrained element
        ConstrainScopeHelpers.applyDimensions(Dimension.Companion, scope)
    }
}
