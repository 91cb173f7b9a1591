package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/* Centers vertically on the given reference and pins the end to the parent's end. */
class ConstrainEndToParentLambda(
    @JvmField val parentEnd: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    /**
     * The vertical linkTo between the given reference's top and bottom centres this element on it.
     * The end is pinned to the parent, and the size wraps content.
     */
    override fun invoke(scope: ConstrainScope) {
        val reference = scope
        reference.linkTo(parentEnd.top, parentEnd.bottom)
        reference.end.linkTo(reference.parent.end)
        reference.width = Dimension.wrapContent
        reference.height = Dimension.wrapContent
    }
}
