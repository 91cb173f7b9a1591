package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

public object ParentFillConstraintsBlock : Function1<ConstrainScope, Unit> {
  override fun invoke(p1: ConstrainScope) {
    val start = p1.start
    val parent = p1.parent
    // Start and end use the same spacing token, so the horizontal margins are equal.
    val generalSpacing = SpatialSystem.xxlarge
    start.linkTo(parent.start, generalSpacing.value.dp)
    val end = p1.end
    val parent0 = p1.parent
    val generalSpacing0 = SpatialSystem.xxlarge
    end.linkTo(parent0.end, generalSpacing0.value.dp)
    val bottom = p1.bottom
    val parent1 = p1.parent
    // The bottom margin is a fixed 60 dp rather than a spacing token.
    val generalSpacing1 = 60.dp
    bottom.linkTo(parent1.bottom, generalSpacing1)
    // The width stretches between the start and end links instead of wrapping its content.
    p1.width = Dimension.fillToConstraints
  }
}
