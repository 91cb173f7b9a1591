/*
 * Constrains a composable to all four parent edges and, through fillToConstraints, sizes it to
 * exactly the parent's bounds; being an object, one shared instance serves every caller.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainToParentBounds : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        constrain.top.linkTo(constrain.parent.top)
        constrain.bottom.linkTo(constrain.parent.bottom)
        constrain.width = Dimension.fillToConstraints
        constrain.height = Dimension.fillToConstraints
    }
}
