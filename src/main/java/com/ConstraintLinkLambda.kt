/*
 * Builds constraints that stretch an element between the parent's start and end edges, place it
 * below `theRef`, and keep it 64 dp above the parent's bottom.
 */
package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintLinkLambda(private val theRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(theRef.bottom)
            bottom.linkTo(parent.bottom, 64.dp)
            // Runs after the links are set, and passes `Dimension.Companion` and this scope to
            // `ConstraintDimensions.applyDimension`.
            ConstraintDimensions.applyDimension(Dimension.Companion, scope)
        }
    }
}
