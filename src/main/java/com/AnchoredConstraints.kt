package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Spans the parent horizontally; the bottom goes to the parent or to the top of [anchorReference].
 */
class AnchoredConstraints(
    val bottomToParent: Boolean,
    val anchorReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        // When bottomToParent is false, the element ends at the top of anchorReference.
        scope.bottom.linkTo(if (bottomToParent) scope.parent.bottom else anchorReference.top)
        // Sizing is applied only after all four edges are linked.
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, scope)
    }
}
