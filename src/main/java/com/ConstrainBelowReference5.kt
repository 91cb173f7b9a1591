/*
 * Constraint block that stretches a composable from the parent's start edge to its end edge. Its
 * top is anchored to the reference's bottom, and its bottom is anchored to the parent's bottom.
 */
package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowReference5(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val start = scope.start
        val parent = scope.parent
        start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
        scope.top.linkTo(reference.bottom)
        // The 64 dp is a margin, so the bottom edge stops 64 dp above the parent's bottom.
        scope.bottom.linkTo(parent.bottom, 64.dp)
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, scope)
    }
}
