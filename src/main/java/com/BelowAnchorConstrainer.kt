package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Spans the parent horizontally and places the item between [anchor]'s bottom and the parent's bottom.
 */
public class BelowAnchorConstrainer(
    @JvmField val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    public override fun invoke(constrainBlock: ConstrainScope) {
        constrainBlock.start.linkTo(constrainBlock.parent.start)
        constrainBlock.end.linkTo(constrainBlock.parent.end)
        // Top and bottom are both linked, so vertical placement falls between the anchor and the
        // parent bottom.
        constrainBlock.top.linkTo(anchor.bottom)
        constrainBlock.bottom.linkTo(constrainBlock.parent.bottom)
        ConstraintDimensions.fillWidth(Dimension.Companion, constrainBlock)
    }
}
