package com

import androidx.constraintlayout.compose.ConstrainScope

// Links start, top and end of the constrained reference to its parent.
object ConstrainAsLambda2 : Function1<ConstrainScope, Unit> {

    /**
     * Bottom stays unlinked, so the reference is held against the top edge.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
