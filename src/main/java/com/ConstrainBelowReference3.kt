/*
 * Constraint block that spans the parent's width inside SpatialSystem.xxlarge insets on both sides
 * and fills the height from the anchor's bottom down to 64 dp above the parent's bottom.
 */
package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

class ConstrainBelowReference3(
  private val anchorRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    val parent = scope.parent
    val linkAnchor = scope.start
    val linkTarget = parent.start
    val startSafeInset = SpatialSystem.xxlarge
    // The spacing token is converted through its raw value into dp, so start and end receive the
    // same margin.
    linkAnchor.linkTo(linkTarget, margin = startSafeInset.value.dp)
    scope.end.linkTo(parent.end, margin = startSafeInset.value.dp)
    scope.top.linkTo(anchorRef.bottom)
    scope.bottom.linkTo(parent.bottom, margin = 64.dp)
    ConstraintDimensionHelper.setFillToConstraints(Dimension, scope)
  }
}
