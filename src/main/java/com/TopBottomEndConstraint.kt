/*
 * A constraint block that links top and bottom to the parent, centering vertically, and aligns the
 * end with the parent's end.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope

object TopBottomEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
