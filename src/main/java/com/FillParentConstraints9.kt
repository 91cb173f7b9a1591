/*
 * Is a stateless constraint block, so this single shared object can be handed to any
 * ConstraintLayout child that should fill its parent.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope

// Pins all four edges to the parent.
object FillParentConstraints9 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
