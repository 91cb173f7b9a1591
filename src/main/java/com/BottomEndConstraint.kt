/*
 * Constrains an element in a Compose ConstraintLayout to the parent's end and to the top of
 * target, each with a SpatialSystem.large margin. It therefore sits just above target at the end
 * edge, sized to its content.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

class BottomEndConstraint(
    val target: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(
            constrainScope.parent.end,
            Dp(SpatialSystem.large.value)
        )
        constrainScope.bottom.linkTo(
            target.top,
            Dp(SpatialSystem.large.value)
        )
        constrainScope.width = Dimension.wrapContent
        constrainScope.height = Dimension.wrapContent
    }
}
