/*
 * Stateless constraint block shared as one object: it pins all four edges of a ConstraintLayout
 * child to its parent, then leaves the size choice to DimensionHelpers.setDimensions.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainToParentBounds3 : (ConstrainScope) -> Unit {
    override fun invoke(con: ConstrainScope) {
        con.top.linkTo(con.parent.top)
        con.start.linkTo(con.parent.start)
        con.end.linkTo(con.parent.end)
        con.bottom.linkTo(con.parent.bottom)
        DimensionHelpers.setDimensions(Dimension.Companion, con)
    }
}
