/*
 * Constraint block for a ConstraintLayout child in Compose: it pins start, end and top to the
 * parent, leaves the bottom unlinked and hands sizing to GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object EdgeLinkConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val constrainScopeInvokeParent = scope.parent
        scope.start.linkTo(anchor = constrainScopeInvokeParent.start)
        scope.end.linkTo(anchor = constrainScopeInvokeParent.end)
        scope.top.linkTo(anchor = constrainScopeInvokeParent.top)
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, scope)
    }
}
