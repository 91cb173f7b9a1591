/*
 * Pins an element's start, end and bottom to the parent's edges, leaves its top free, then applies
 * a dimension through ConstraintDimensions.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.ConstraintDimensions

public object FillParentConstraints17 : (ConstrainScope) -> Unit {
    override fun invoke(p: ConstrainScope) {
        p.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            ConstraintDimensions.applyDimension(Dimension.Companion, p)
        }
    }
}
