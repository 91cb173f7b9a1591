package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

/**
 * Links the start, end and top edges of the target to the parent and applies the shared dimension setup.
 */
val ConstrainToParentEdges5: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, this)
}
