/*
 * Constraint block for a ConstraintLayout child: it pins start, end and bottom to the parent,
 * leaves the top unconstrained and sizes the child to wrap its content.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainToParent : Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(scope.parent.start)
    scope.end.linkTo(scope.parent.end)
    scope.bottom.linkTo(scope.parent.bottom)
    val companion = Dimension.Companion
    scope.width = companion.wrapContent
    scope.height = companion.wrapContent
  }
}
