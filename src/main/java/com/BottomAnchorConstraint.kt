/*
 * Builds a ConstraintLayout constraint block that pins a child to the parent's start, end and top.
 * Its bottom ends either at the parent's bottom or at the top of another referenced child, so the
 * child fills the space above that anchor.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

public class BottomAnchorConstraint(public val linkToParentBottom: Boolean, public val anchorReference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    public override fun invoke(context: ConstrainScope) {
        context.start.linkTo(context.parent.start)
        context.end.linkTo(context.parent.end)
        context.top.linkTo(context.parent.top)
        val bottomAnchor: ConstraintLayoutBaseScope.HorizontalAnchor
        // When false, the child's bottom stops at anchorReference's top, so the two do not overlap
        // vertically.
        if (this.linkToParentBottom) {
            bottomAnchor = context.parent.bottom
        } else {
            bottomAnchor = this.anchorReference.top
        }
        context.bottom.linkTo(bottomAnchor)
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, context)
    }
}
