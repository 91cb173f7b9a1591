package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import com.telnevel.figma.tokens.android.tokens.SpatialSystem

// Constraint lambda that places an element so that it ends before the anchor, with a margin
class ConstrainEndToAnchorLambda(
    val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    
    override fun invoke(scope: ConstrainScope) {
        // Position within parent with vertical centering
        scope.top.linkTo(scope.parent.top)
        // Linking both top and bottom to the parent with wrap-content height centres it
        // vertically.
        scope.bottom.linkTo(scope.parent.bottom)
        
        // Anchor the end to the anchor's start with small spacing
        scope.end.linkTo(
            anchor.start,
            Dp(SpatialSystem.small.value)
        )
        
        // Apply flexible sizing behavior (wrap content)
        scope.width = Dimension.wrapContent
        // There is no start constraint, so only the end edge, spaced by SpatialSystem.small, fixes
        // the horizontal position.
        scope.height = Dimension.wrapContent
    }
}
