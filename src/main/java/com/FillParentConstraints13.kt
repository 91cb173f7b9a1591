/*
 * Places an item below previousReference and constrains it to the parent's start and end and to
 * the parent's bottom.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillParentConstraints13(val previousReference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override operator fun invoke(constraintScope: ConstrainScope) {
        constraintScope.start.linkTo(constraintScope.parent.start)
        constraintScope.end.linkTo(constraintScope.parent.end)
        constraintScope.top.linkTo(previousReference.bottom)
        constraintScope.bottom.linkTo(constraintScope.parent.bottom)
        // With fillToConstraints, the height runs from previousReference's bottom to the parent's
        // bottom instead of wrapping its content.
        constraintScope.height = Dimension.Companion.fillToConstraints
    }
}
