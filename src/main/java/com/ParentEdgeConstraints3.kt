/*
 * A constraint block for a Compose ConstraintLayout child. It pins the child's top, start and end
 * to the parent's edges, then applies the fill-width, wrap-height sizing helper to the same scope.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

internal object ParentEdgeConstraints3 : Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) {
    with(receiver = scope) {
      top.linkTo(parent.top)
      start.linkTo(parent.start)
      end.linkTo(parent.end)
      GeneralUtils.applyFillWidthWrapHeight(Dimension, scope)
    }
  }
}
