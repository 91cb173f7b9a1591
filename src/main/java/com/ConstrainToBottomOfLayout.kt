/*
 * Constraint block that places an element below the alert reference, stretched between the
 * parent's start and end edges and linked down to the parent's bottom.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainToBottomOfLayout(private val alertRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(alertRef.bottom)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.width = Dimension.fillToConstraints
        // With wrapped height and both top and bottom linked, the element sits within the gap
        // below the alert rather than filling it.
        constrainScope.height = Dimension.wrapContent
    }
}
