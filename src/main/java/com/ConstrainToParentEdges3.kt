/*
 * Constraint block that pins each of the four edges of an element to the matching parent edge.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentEdges3 : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      top.linkTo(parent.top)
      end.linkTo(parent.end)
      start.linkTo(parent.start)
      bottom.linkTo(parent.bottom)
    }
  }
}
