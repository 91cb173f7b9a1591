/*
 * Places a composable edge to edge across the parent, from the bottom of bottomReference down to
 * the parent's bottom, and then has the helper size it to fill the space between those links.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Spans the parent horizontally and fills from below bottomReference to the parent's bottom.
class ParentConstraintsBlock2(
    val bottomReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(bottomReference.bottom)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        // Runs only after all four links exist, so the fill spans the anchors set just above.
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, constrainScope)
    }
}
