package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Spans the parent's width and the height from layoutReference's bottom to the parent's bottom.
 */
class ConstrainBelowLayoutBlock(@JvmField val layoutReference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
        it.top.linkTo(layoutReference.bottom)
        it.bottom.linkTo(it.parent.bottom)
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, it)
    }
}
