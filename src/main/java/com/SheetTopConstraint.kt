/*
 * Stretches an element across the parent's width and spans it vertically from the parent's top
 * down to either the parent's bottom or the top of anchorRef.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SheetTopConstraint(
  private val bottomAnchored: Boolean,
  private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope): Unit {
    constrainScope.start.linkTo(constrainScope.parent.start)
    constrainScope.end.linkTo(constrainScope.parent.end)

    val end = if (bottomAnchored) {
        constrainScope.parent.bottom
    } else {
        anchorRef.top
    }
    // A bias of 0 keeps the element against the parent's top when it is shorter than that span.
    constrainScope.linkTo(constrainScope.parent.top, end, bias = 0f)
    ConstraintDimensionHelper.setFillToConstraints(Dimension, constrainScope)
  }
}
