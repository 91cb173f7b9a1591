/*
 * Constrain block that pins the item to the parent's start, end and top, then lets
 * GeneralUtils.applyFillWidthWrapHeight apply its size rules, leaving the bottom unlinked.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object FillParentConstraints15 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, scope)
    }
}
