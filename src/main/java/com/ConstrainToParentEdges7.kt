package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

/**
 * Links the end and top edges to the parent, using the large spatial system token as margin.
 */
val ConstrainToParentEdges: ConstrainScope.() -> Unit = {
    val large = SpatialSystem.large
    end.linkTo(parent.end, margin = Dp(large.value))
    top.linkTo(parent.top, margin = Dp(large.value))
}
