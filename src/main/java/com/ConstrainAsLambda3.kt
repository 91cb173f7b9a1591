/*
 * Constrains a ConstraintLayout child: its start is pinned to the parent's start, and its top and
 * bottom are linked to constraintRef, which centres it vertically on that reference at a fixed
 * size.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

class ConstrainAsLambda3(val constraintRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(constraintRef.top)
        scope.bottom.linkTo(constraintRef.bottom)
        
        val dimensionFactory = Dimension.Companion
        val xxlarge = SpatialSystem.xxlarge
        // Width and height both use SpatialSystem.xxlarge, so the element stays square whatever
        // that token's value is.
        scope.width = dimensionFactory.value(Dp(xxlarge.value))
        scope.height = dimensionFactory.value(Dp(xxlarge.value))
    }
}
