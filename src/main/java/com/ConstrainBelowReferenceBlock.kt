package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

    /**
     * Places the item below the reference, spanning the parent's full width and stretching down to
     * the parent's bottom.
     */
    class ConstrainBelowReferenceBlock(
        val reference: ConstrainedLayoutReference
    ) : Function1<ConstrainScope, Unit> {
        override fun invoke(it: ConstrainScope) {
            it.start.linkTo(it.parent.start)
            it.end.linkTo(it.parent.end)
            it.top.linkTo(reference.bottom)
            it.bottom.linkTo(it.parent.bottom)
            it.width = Dimension.fillToConstraints
        }
    }
