/*
 * Pins top, bottom and end to the parent and leaves start free, so the item sits against the end
 * edge, vertically centred.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope

object ParentConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
