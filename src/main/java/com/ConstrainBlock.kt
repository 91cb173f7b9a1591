/*
 * Supplies a ConstraintLayout constrain block that spans the parent's full width from its top,
 * ending at either the parent's bottom or the anchor's top.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBlock(
    private val bottom: Boolean,
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            // The qualified this is required because inside scope.apply a bare bottom means the
            // scope's anchor, not the Boolean field.
            bottom.linkTo(if (this@ConstrainBlock.bottom) parent.bottom else anchor.top)
            width = Dimension.fillToConstraints
        }
    }
}
