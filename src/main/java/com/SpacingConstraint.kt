/*
 * Places a wrap-content composable at the parent's end, inset by the xxlarge spacing token, and
 * vertically between the reference's bottom and the parent's bottom.
 */
package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

internal class SpacingConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(parent.end, SpatialSystem.xxlarge.value.dp)
            // Large margins apply on both sides. A bias of 1f pushes the composable fully toward
            // the parent's bottom, so it sits a large margin above that edge when there is room.
            linkTo(reference.bottom,
                parent.bottom,
                SpatialSystem.large.value.dp,
                SpatialSystem.large.value.dp,
                bias = 1f)
            width = Dimension.wrapContent
            height = Dimension.wrapContent
        }
    }
}
