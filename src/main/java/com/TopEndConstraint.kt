/*
 * Constraint block that pins a composable to its parent's top-end corner, leaving its start,
 * bottom and size unset.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope

object TopEndConstraint : (ConstrainScope) -> Unit {
    @Override
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.end.linkTo(p1.parent.end)
    }
}
