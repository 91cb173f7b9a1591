/*
 * Constraint block that pins start, end and bottom to the parent and the top to the bottom of the
 * reference held in margin, then passes the scope to
 * ConstraintDimensionHelper.setFillToConstraints.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainEdgesBlock(@JvmField val margin: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
  public override operator fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(scope.parent.start)
    scope.end.linkTo(scope.parent.end)
    scope.top.linkTo(this.margin.bottom)
    scope.bottom.linkTo(scope.parent.bottom)
    ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, scope)
  }
}
