/*
 * Links all four edges of the element to the matching parent edges, so it spans the parent both
 * ways.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope

object FillParentConstraints14 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
