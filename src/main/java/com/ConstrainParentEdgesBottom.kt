/*
 * Constraint block that pins a composable's top, start and bottom edges to its parent, leaving its
 * end edge unconstrained.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainParentEdgesBottom : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
