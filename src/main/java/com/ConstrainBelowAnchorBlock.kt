package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

    /**
     * Anchors the top to the reference's bottom and the bottom to the parent, with width filling
     * the parent edge to edge.
     */
    class ConstrainBelowAnchorBlock(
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
