/*
 * Constraint block that links a composable's top, bottom and end to its parent; start is not
 * linked here.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

object ConstrainToParentLambda2 : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
