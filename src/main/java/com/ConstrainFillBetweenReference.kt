/*
 * Lays a ConstraintLayout child over a given reference, matching its top and bottom and insetting
 * its sides, with both dimensions filling what those links leave.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

class ConstrainFillBetweenReference(
    val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(con: ConstrainScope) {
        con.top.linkTo(reference.top)
        con.bottom.linkTo(reference.bottom)
        val padding = SpatialSystem.xxlarge
        // Each side is inset by xxlarge, so the child is twice that amount narrower than the
        // reference.
        con.start.linkTo(reference.start, Dp(padding.value))
        con.end.linkTo(reference.end, Dp(padding.value))
        con.height = Dimension.fillToConstraints
        con.width = Dimension.fillToConstraints
    }
}
