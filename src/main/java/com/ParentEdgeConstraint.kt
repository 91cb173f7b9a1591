/*
 * Pins a composable's top and end to its parent's top and end with a large spatial margin, using a
 * zero margin when the linked anchor is gone.
 */
package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

object ParentEdgeConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top, SpatialSystem.large.value.dp, 0.dp)
        constrainScope.end.linkTo(constrainScope.parent.end, SpatialSystem.large.value.dp, 0.dp)
    }
}
