/*
 * Pins a composable to its parent's top and start edges, inset by the medium spacing token, and
 * sizes it to its content.
 */
package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

public object ParentConstraintLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, SpatialSystem.medium.value.dp)
        scope.start.linkTo(scope.parent.start, SpatialSystem.medium.value.dp)
        scope.width = Dimension.wrapContent
        scope.height = Dimension.wrapContent
    }
}
