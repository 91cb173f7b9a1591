/*
 * Pins a layout's top and start edges to its parent, with margins from the SpatialSystem medium
 * and xxlarge tokens read as dp.
 */
package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

/**
 * As a Function1 object it can be passed as a constraint block.
 */
object ParentEdgeConstraint6 : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(
                parent.top,
                margin = SpatialSystem.medium.value.dp,
            )
        }
        with(scope) {
            start.linkTo(
                parent.start,
                margin = SpatialSystem.xxlarge.value.dp,
            )
        }
    }
}
