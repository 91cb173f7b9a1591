/*
 * Constrains a ConstraintLayout child's top, bottom and end to its parent, leaving start
 * unconstrained.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentEdges2 : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = scope.run {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)
    }
}
