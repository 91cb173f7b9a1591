/*
 * Constraint block that pins a reference to the parent's top and start and ends its bottom one
 * extra-small spacing token above the anchor's top.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

class ConstrainBelowAnchor2(val anchor: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            bottom.linkTo(anchor.top, margin = Dp(SpatialSystem.xsmall.value))
            start.linkTo(parent.start)
        }
    }
}
