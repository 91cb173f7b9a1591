/*
 * Places a composable between startRef's end and endRef's start, and from the parent's top down to
 * bottomRef's top.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainAsLambda(
  private val startRef: ConstrainedLayoutReference,
  private val endRef: ConstrainedLayoutReference,
  private val bottomRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.start.linkTo(startRef.end)
    constrainScope.end.linkTo(endRef.start)
    constrainScope.top.linkTo(constrainScope.parent.top)
    constrainScope.bottom.linkTo(bottomRef.top)
    // The width fills the horizontal span between the two links instead of wrapping the content.
    constrainScope.width = Dimension.fillToConstraints
  }
}
