/*
 * Constrains a fixed 96 by 96 dp element inside a ConstraintLayout. It is pinned to the parent's
 * top and bottom with a SpatialSystem.large margin, and to its start with SpatialSystem.xxlarge
 * plus startOffset.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

/**
 * @param startOffset extra start margin, in dp
 */
class CardLayoutConstraints(val startOffset: Float) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        val large = SpatialSystem.large
        scope.top.linkTo(scope.parent.top, Dp(large.value))
        scope.bottom.linkTo(scope.parent.bottom, Dp(large.value))
        // startOffset is added in dp, so passing 8f moves the element 8 dp further from the start
        // edge than the xxlarge margin alone.
        scope.start.linkTo(scope.parent.start, Dp(SpatialSystem.xxlarge.value + startOffset))
        scope.width = Dimension.value(96.dp)
        scope.height = Dimension.value(96.dp)
    }
}
