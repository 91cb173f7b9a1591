/*
 * Pins a layout's start and top edges to its parent's, using SpatialSystem.large as the margin for
 * both.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

public val LargeSpacingConstraint: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, Dp(SpatialSystem.large.value))
    top.linkTo(parent.top, Dp(SpatialSystem.large.value))
}
