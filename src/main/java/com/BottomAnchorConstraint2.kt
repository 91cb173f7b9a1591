/*
 * Constraint block that places an element below an anchor and spans it across the parent's full
 * width, with the parent's bottom as the lower bound.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BottomAnchorConstraint2(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    public override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start);
        constrainAs.end.linkTo(constrainAs.parent.end);
        // Vertical bounds are the anchor's bottom and the parent's bottom, so the element sits in
        // the gap beneath the anchor, sized by the call below.
        constrainAs.top.linkTo(anchor.bottom);
        constrainAs.bottom.linkTo(constrainAs.parent.bottom);
        ConstrainScopeDimensions.setDimensions(Dimension.Companion, constrainAs);
    }
}
