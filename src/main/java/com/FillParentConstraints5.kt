/*
 * Singleton constraint block that pins start, end and top to the parent and leaves bottom
 * unlinked, then passes the scope to GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object FillParentConstraints5 : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, scope)
        }
    }
}
