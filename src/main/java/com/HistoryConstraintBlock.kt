/*
 * Constraint block that puts a composable under the anchor and spans the parent's full width.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class HistoryConstraintBlock(val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(anchor.bottom)
            bottom.linkTo(parent.bottom)
            // Because of fillToConstraints, the height stretches from the anchor's bottom down to
            // the parent's bottom instead of wrapping the content.
            height = Dimension.fillToConstraints
        }
    }
}
