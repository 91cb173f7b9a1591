/*
 * Pins an element to all four sides of its parent but keeps its own wrapped size, so a smaller
 * element sits centered between the opposing links.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FillParentConstraints12 : (ConstrainScope) -> Unit {
    override fun invoke(holder: ConstrainScope) {
        holder.top.linkTo(holder.parent.top)
        holder.bottom.linkTo(holder.parent.bottom)
        holder.start.linkTo(holder.parent.start)
        holder.end.linkTo(holder.parent.end)
        holder.width = Dimension.wrapContent
        holder.height = Dimension.wrapContent
    }
}
