/*
 * Stretches an element across its parent's width and from the parent's top down to an anchor. When
 * isBottomPosition is false, that anchor is the reference element's top rather than the parent's
 * bottom.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainToParentBlock(
    val isBottomPosition: Boolean,
    val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(
            if (isBottomPosition) constrainAs.parent.bottom else reference.top
        )
        // With fillToConstraints, both sizes equal the span between the linked anchors, not the
        // content's own size.
        constrainAs.height = Dimension.fillToConstraints
        constrainAs.width = Dimension.fillToConstraints
    }
}
