/*
 * Constraint block that spans a layout across the parent horizontally, and vertically from a given
 * anchor's bottom down to the parent's bottom.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BelowReferenceConstraints3(
    val anchor: ConstrainedLayoutReference ) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Top follows the anchor's bottom, not the parent's top, so the layout sits below the
            // anchor.
            top.linkTo(anchor.bottom)
            bottom.linkTo(parent.bottom)
            // Runs after all four edges are linked, so the helper sees the final set of links.
            ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, scope)
        }
    }
}
