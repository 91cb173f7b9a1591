package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

import unnamed.GeneralUtils

/**
 * Links start and end to the parent with [horizontalMargin], centers vertically between the parent's
 * top and bottom with the same margin and [verticalBias], then applies the dimension helper.
 * @param horizontalMargin Margin in dp applied to start, end, top and bottom.
 * @param verticalBias Vertical position bias in parent (0..1).
 */
class HorizontalMarginConstraint(
  val horizontalMargin: Float,
  val verticalBias: Float,
) : (ConstrainScope) -> Unit {
  /**
   * The margin value becomes Dp directly, so 16f means 16dp on all four sides.
   */
  override operator fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(
      anchor = scope.parent.start,
      margin = Dp(horizontalMargin),
    )
    scope.end.linkTo(
      anchor = scope.parent.end,
      margin = Dp(horizontalMargin),
    )
    // Top and bottom use the same margin, so a bias of 0.5 centers the element within the parent
    // height minus both margins.
    scope.linkTo(
      top = scope.parent.top,
      bottom = scope.parent.bottom,
      topMargin = Dp(horizontalMargin),
      bottomMargin = Dp(horizontalMargin),
      bias = verticalBias,
    )
    GeneralUtils.applyDimension(
      Dimension.Companion,
      scope,
    )
  }
}
