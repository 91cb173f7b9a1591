/*
 * Pins a composable to the parent's top with the large spacing token and to both parent sides with
 * the xxlarge token, then passes the scope to a general helper for sizing.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import unnamed.GeneralUtils

object DefaultSpacingConstraint : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // Bottom is left unlinked, so the top margin alone sets the vertical position.
        scope.top.linkTo(
            anchor = scope.parent.top,
            margin = Dp(SpatialSystem.large.value)
        )
        scope.start.linkTo(
            anchor = scope.parent.start,
            margin = Dp(SpatialSystem.xxlarge.value)
        )
        scope.end.linkTo(
            anchor = scope.parent.end,
            margin = Dp(SpatialSystem.xxlarge.value)
        )
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, scope)
    }
}
