/*
 * Constraint block that stretches a composable horizontally across the parent and places it
 * vertically between the parent's top and the anchor's top, then applies a dimension.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ParentEdgeConstraint(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Bias 0f pins the element to the parent's top edge whenever there is extra space
            // above the anchor.
            linkTo(parent.top, anchor.top, bias = 0f)
            ConstrainScopeDimensions.applyDimension(Dimension.Companion, scope)
        }
    }
}
