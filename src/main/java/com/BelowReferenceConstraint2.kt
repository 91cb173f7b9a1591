/*
 * Builds a constraint block that pins a composable to both parent edges horizontally and between a
 * reference's bottom and the parent's bottom, then hands the scope to
 * ConstraintDimensionHelper.setFillToConstraints.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Spans the parent horizontally, from below the reference down to the parent's bottom. */
class BelowReferenceConstraint2(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(conScope: ConstrainScope) {
        conScope.start.linkTo(conScope.parent.start)
        conScope.end.linkTo(conScope.parent.end)
        conScope.top.linkTo(reference.bottom)
        conScope.bottom.linkTo(conScope.parent.bottom)

        // Runs after all four links are set, so the dimension applies to the full set of
        // constraints.
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, conScope)
    }
}
