package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainToParentBlock2(
    @JvmField val tabRowRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    /**
     * Links start, end and bottom to the parent and places the top below [tabRowRef].
     */
    override fun invoke(scope: ConstrainScope) {
        // Top links to the tab row's bottom, so this content fills the space between the tab row
        // and the parent's bottom edge.
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(tabRowRef.bottom)
            bottom.linkTo(parent.bottom)
            ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, this)
        }
    }
}
