/*
 * A reusable ConstrainScope block that pins a composable's top and bottom to its parent with the
 * large spacing token and its end to the parent's end with the xxlarge token. Its start is left
 * unlinked.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

public object ConstraintLinkFunction : Function1<ConstrainScope, Unit> {
  public override fun invoke(scope: ConstrainScope) {
    scope.top.linkTo(scope.parent.top, margin = Dp(SpatialSystem.large.value))
    scope.bottom.linkTo(scope.parent.bottom, margin = Dp(SpatialSystem.large.value))
    scope.end.linkTo(scope.parent.end, margin = Dp(SpatialSystem.xxlarge.value))
  }
}
