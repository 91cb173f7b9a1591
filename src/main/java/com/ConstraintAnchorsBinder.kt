/*
 * Constrains a composable horizontally to its parent's start and end, and vertically between the
 * bottom of topReference and the top of bottomReference, so it sits in the space between those two
 * references.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintAnchorsBinder(
    val topReference: ConstrainedLayoutReference,
    val bottomReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(topReference.bottom)
        scope.bottom.linkTo(bottomReference.top)
        // The helper gets the same scope, so it acts on the element whose four edges were linked
        // above.
        ConstraintDimensionHelper.setFillToConstraints(
            Dimension.Companion,
            scope
        )
    }
}
