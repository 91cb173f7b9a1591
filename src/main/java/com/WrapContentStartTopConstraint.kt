/*
 * Pins a composable's start and top edges to its parent, using the large spacing token as the
 * margin, and lets it size to its content in both directions.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

object WrapContentStartTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val margin = SpatialSystem.large
        with(scope) {
            start.linkTo(parent.start, Dp(margin.value))
            top.linkTo(parent.top, Dp(margin.value))
            width = Dimension.wrapContent
            height = Dimension.wrapContent
        }
    }
}
