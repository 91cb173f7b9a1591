package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

public object ConstraintLinkFunction : Function1<ConstrainScope, Unit> {
  public override fun invoke(p: ConstrainScope) {
    p.top.linkTo(p.parent.top, margin = Dp(SpatialSystem.large.value))
    p.bottom.linkTo(p.parent.bottom, margin = Dp(SpatialSystem.large.value))
    // Top and bottom use the large margin and end uses xxlarge; start is left unconstrained.
    p.end.linkTo(p.parent.end, margin = Dp(SpatialSystem.xxlarge.value))
  }
}
