package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constrains the item to the start, end, top and bottom of [reference].
 */
internal fun constrainToReference(reference: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    linkTo(start = reference.start, end = reference.end, bias = 0f)
    top.linkTo(anchor = reference.top)
    bottom.linkTo(anchor = reference.bottom)
    width = Dimension.fillToConstraints
}
