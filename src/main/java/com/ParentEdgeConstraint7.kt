/*
 * Pins a composable's start and end to the parent's edges and places it vertically between the
 * reference's bottom and the parent's bottom; sizing is then handed to Dimension.applySizeTo.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ParentEdgeConstraint7(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(reference.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        Dimension.applySizeTo(scope)
    }
}
