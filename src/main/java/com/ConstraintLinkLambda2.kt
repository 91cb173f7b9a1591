/*
 * A constraint block that pins an element's start, end and top to the parent. It links the bottom
 * either to the parent's bottom or to the top of a given reference, then applies the dimension
 * settings.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintLinkLambda2(
    @JvmField val linkBottomToParent: Boolean,
    @JvmField val anchorReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)

        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(constrainScope.parent.top)

        // When linkBottomToParent is false, the bottom edge stops where anchorReference begins, so
        // the element sits directly above that element.
        val other = if (this.linkBottomToParent) {
            constrainScope.parent.bottom
        } else {
            this.anchorReference.top
        }


        with(constrainScope) {

            bottom.linkTo(other)

            DimensionUtils.applyDimensions(
                Dimension.Companion, constrainScope

            )
        }
    }
}
