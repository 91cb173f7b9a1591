/*
 * Supplies a ConstraintLayout constrain block that places an element below topReference and spans
 * it between the parent's start and end.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

class BelowReferenceConstraints2(
    val topReference: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // The top gap is the SpatialSystem medium spacing token's value, wrapped as Dp.
        scope.top.linkTo(this.topReference.bottom, Dp(SpatialSystem.medium.value))
        scope.start.linkTo(scope.parent.start, 46.dp)
        scope.end.linkTo(scope.parent.end, 46.dp)
        // fillToConstraints makes the width fill the span between the 46 dp insets, so the element
        // is the parent's width minus 92 dp.
        scope.width = Dimension.fillToConstraints
    }
}
