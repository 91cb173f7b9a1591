/*
 * Links start, end and top to the parent, leaves the bottom unlinked, then hands sizing to a
 * helper.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

val ConstrainToParentBounds2: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, this)
}
