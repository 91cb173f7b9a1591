/*
 * Pins an element to the parent's top, start and end while it keeps its own content size in both
 * directions.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object WrapToParentConstraints : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // With wrapContent width and both horizontal edges linked, a narrower element sits
        // centered horizontally.
        scope.width = Dimension.wrapContent
        scope.height = Dimension.wrapContent
    }
}
