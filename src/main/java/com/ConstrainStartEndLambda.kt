/*
 * Constraint block that places one layout reference between the end of originalPriceText and the
 * start of amountsText, pinned to the parent's top.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import unnamed.ConstraintDimensions

public class ConstrainStartEndLambda(
  public val originalPriceText: ConstrainedLayoutReference,
  public val amountsText: ConstrainedLayoutReference,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    val scope = p1 as ConstrainScope
    // A bias of 0 pushes the element to the start side, just after the small margin, when the gap
    // between the two anchors is wider than the element.
    scope.linkTo(
      start = originalPriceText.end,
      end = amountsText.start,
      startMargin = Dp(SpatialSystem.small.value),
      bias = 0f
    )
    scope.top.linkTo(scope.parent.top)
    ConstraintDimensions.applyDimensions(Dimension.Companion, scope)
    return Unit
  }
}
