/*
 * Attaches a child below a given layout reference. It is stretched across the parent's width and
 * bounded below by the parent, then passed to the fill-to-constraints helper.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BelowReferenceConstraintsSecond(
    val below: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // The top edge follows the reference's bottom edge rather than the parent.
        constrainScope.top.linkTo(below.bottom)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        // Applied after the links, so the child is sized against those anchors.
        ConstraintDimensionHelper.setFillToConstraints(Dimension, constrainScope)
    }
}
