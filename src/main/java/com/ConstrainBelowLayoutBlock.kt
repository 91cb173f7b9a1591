/*
 * Spans a composable across its parent and fills the space between the reference's bottom and the
 * parent's bottom.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowLayoutBlock(@JvmField val layoutReference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(layoutReference.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        // Both dimensions then take their size from these links instead of the content.
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, scope)
    }
}
