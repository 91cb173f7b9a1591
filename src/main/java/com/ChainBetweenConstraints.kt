/*
 * Sizes an item to fill the horizontal gap between startRef's end and endRef's start, with a
 * wrapped height, vertically linked to both edges of the parent.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ChainBetweenConstraints(val startRef: ConstrainedLayoutReference, val endRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override operator fun invoke(constraintScope: ConstrainScope) {
        constraintScope.width = Dimension.Companion.fillToConstraints
        constraintScope.height = Dimension.Companion.wrapContent
        constraintScope.top.linkTo(constraintScope.parent.top)
        constraintScope.bottom.linkTo(constraintScope.parent.bottom)
        // Bias 0 pushes the item toward startRef whenever it ends up narrower than the gap.
        constraintScope.linkTo(startRef.end, endRef.start, bias = 0f)
    }
}
