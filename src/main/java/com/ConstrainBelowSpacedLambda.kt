/*
 * Places the element below anchor with a medium spacing gap and insets both horizontal edges from
 * the parent by the large spacing token. The scope is then handed to
 * ScopeDimensions.applyDimensions after all links are set.
 */
package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import unnamed.ScopeDimensions

class ConstrainBelowSpacedLambda(val anchor: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom, SpatialSystem.medium.value.dp)
        val large = SpatialSystem.large
        scope.start.linkTo(scope.parent.start, large.value.dp)
        scope.end.linkTo(scope.parent.end, large.value.dp)
        ScopeDimensions.applyDimensions(Dimension.Companion, scope)
    }
}
