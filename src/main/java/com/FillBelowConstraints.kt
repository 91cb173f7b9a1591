/*
 * Pins a composable between the bottom of bottomReference and the parent's bottom, spanning the
 * parent's full width.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillBelowConstraints(
    @JvmField val bottomReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(bottomReference.bottom)
            bottom.linkTo(parent.bottom)
            // Without fill-to-constraints, the composable keeps its own size and sits centered
            // between these links instead of stretching to them.
            ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, this)
        }
    }
}
