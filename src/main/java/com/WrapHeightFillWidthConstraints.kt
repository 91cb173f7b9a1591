/*
 * Pins a composable to the parent's start, end and bottom, filling the width between start and end
 * while its height follows its content.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object WrapHeightFillWidthConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.start.linkTo(constraints.parent.start)
        constraints.end.linkTo(constraints.parent.end)
        constraints.bottom.linkTo(constraints.parent.bottom)
        constraints.height = Dimension.wrapContent
        constraints.width = Dimension.fillToConstraints
    }
}
