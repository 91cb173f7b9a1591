/*
 * Builds the constraints for a ConstraintLayout child. It links the child's start and end to the
 * parent, its top to the anchor's bottom and its bottom to the parent's bottom. Once those links
 * are set, it hands the scope to ConstraintDimensionHelper.setFillToConstraints.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BelowAnchorConstraint(private val anchor: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Horizontal anchoring
            start.linkTo(parent.start)
            end.linkTo(parent.end)

            // Vertical anchoring
            top.linkTo(anchor.bottom)
            bottom.linkTo(parent.bottom)

            ConstraintDimensionHelper.setFillToConstraints(
                Dimension.Companion,
                this,
            )
        }
    }
}
