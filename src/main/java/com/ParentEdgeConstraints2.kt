/*
 * Constraint block, used as a single shared object, that links the bottom, start and end of a
 * layout element to the parent's matching edges, then passes the scope to
 * GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object ParentEdgeConstraints2: Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) {
    // No top link is set, so the element's vertical position comes from its bottom edge alone.
    scope.bottom.linkTo(scope.parent.bottom)
    scope.start.linkTo(scope.parent.start)
    scope.end.linkTo(scope.parent.end)
    GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, scope)
  }

}
