/*
 * Constraint block that fills the band between the parent's top and the reference's top across the
 * parent's full width. Both dimensions are sized by those constraints.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainTopToReference(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val start = scope.start
        val parent = scope.parent
        start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
        // A bias of 0 favours the top anchor between the two vertical links.
        scope.linkTo(top = parent.top, bottom = reference.top, bias = 0.0f)
        scope.height = Dimension.fillToConstraints
        scope.width = Dimension.fillToConstraints
    }
}
