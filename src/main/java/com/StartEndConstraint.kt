/*
 * A constraint block that links start and end to the parent's edges, which centers the composable
 * horizontally.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope

object StartEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
