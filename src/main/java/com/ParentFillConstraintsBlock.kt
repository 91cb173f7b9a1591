/*
 * Makes an element span its parent's width, inset by the xxlarge spacing token on both sides and
 * sitting 60dp above the parent's bottom. fillToConstraints stretches the width between the start
 * and end links.
 */
package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

public object ParentFillConstraintsBlock : Function1<ConstrainScope, Unit> {
  override fun invoke(p1: ConstrainScope) {
    p1.start.linkTo(p1.parent.start, SpatialSystem.xxlarge.value.dp)
    p1.end.linkTo(p1.parent.end, SpatialSystem.xxlarge.value.dp)
    p1.bottom.linkTo(p1.parent.bottom, 60.dp)
    p1.width = Dimension.fillToConstraints
  }
}
