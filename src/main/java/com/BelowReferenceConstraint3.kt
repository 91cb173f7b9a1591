/*
 * Constraint block that spans a composable across the parent's width and places it between the
 * given reference's bottom edge and the parent's bottom.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BelowReferenceConstraint3(val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Linking the top to the reference keeps this element beneath it.
            top.linkTo(reference.bottom)
            bottom.linkTo(parent.bottom)
            ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, this)
        }
    }
}
