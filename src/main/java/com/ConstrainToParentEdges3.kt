package com

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Linking each edge to the matching parent edge centres the element on both axes.
 */
object ConstrainToParentEdges3 : (ConstrainScope) -> Unit {
  override fun invoke(p1: ConstrainScope) {
    with(p1) {
      top.linkTo(parent.top)
      end.linkTo(parent.end)
      start.linkTo(parent.start)
      bottom.linkTo(parent.bottom)
    }
  }
}
