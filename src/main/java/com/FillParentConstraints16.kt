/*
 * Links each of a ConstraintLayout child's four edges to the matching parent edge, centring it
 * along both axes.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope

object FillParentConstraints16 : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
