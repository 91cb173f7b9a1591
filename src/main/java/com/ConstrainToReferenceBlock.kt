/*
 * Constraint block that places a layout below the given reference and links its start, end and
 * bottom to the parent. It then passes the scope to
 * ConstraintDimensionHelper.setFillToConstraints.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

final class ConstrainToReferenceBlock(val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    public override operator fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // Only the top edge depends on the reference; the other three edges follow the parent.
        scope.top.linkTo(this.reference.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, scope)
    }
}
