/*
 * A constraint block that pins a composable to its parent's top-end corner, inset by
 * SpatialSystem.medium on both edges, and sizes it to its content.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

object ConstrainTopEndMedium : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope): Unit = with(constrainScope) {
        val medium = SpatialSystem.medium
        top.linkTo(parent.top, margin = Dp(medium.value))
        end.linkTo(parent.end, margin = Dp(medium.value))
        width = Dimension.wrapContent
        height = Dimension.wrapContent
    }
}
