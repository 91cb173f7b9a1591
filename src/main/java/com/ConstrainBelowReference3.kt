package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

class ConstrainBelowReference3(
  private val anchorRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
  override fun invoke(p1: ConstrainScope) {
    val constrainRef = p1
    val parent = constrainRef.parent
    val linkAnchor = constrainRef.start
    val linkTarget = parent.start
    val startSafeInset = SpatialSystem.xxlarge
    // The same token inset on start and end keeps the element horizontally symmetric.
    linkAnchor.linkTo(linkTarget, margin = startSafeInset.value.dp)
    constrainRef.end.linkTo(parent.end, margin = startSafeInset.value.dp)
    constrainRef.top.linkTo(anchorRef.bottom)
    // The top follows the anchor, and the bottom stays 64dp above the parent's bottom.
    constrainRef.bottom.linkTo(parent.bottom, margin = 64.dp)
    ConstraintDimensionHelper.setFillToConstraints(Dimension, constrainRef)
  }
}
