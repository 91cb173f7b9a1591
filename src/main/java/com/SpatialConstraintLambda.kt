/*
 * A constraint block that pins a layout element inside its parent using spacing tokens. The top
 * and bottom margins are small, the start margin medium and the end margin large. The width then
 * fills and the height wraps.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import unnamed.GeneralUtils

// kotlin.jvm.functions.Function1<androidx.constraintlayout.compose.ConstrainScope, kotlin.Unit>
object SpatialConstraintLambda : (ConstrainScope) -> Unit {

    override operator fun invoke(constrainScope: ConstrainScope) {
        // Each token value is wrapped in a new Dp before being used as a margin.
        constrainScope.top.linkTo(constrainScope.parent.top, Dp(SpatialSystem.small.value))
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, Dp(SpatialSystem.small.value))
        constrainScope.start.linkTo(constrainScope.parent.start, Dp(SpatialSystem.medium.value))
        constrainScope.end.linkTo(constrainScope.parent.end, Dp(SpatialSystem.large.value))
        // Width and height are applied last, after all four edges are linked.
        GeneralUtils.applyFillWidthWrapHeight(Dimension, constrainScope)
    }
}
