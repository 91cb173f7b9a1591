/*
 * Shared constraint block that pins a child to the parent's start, end and top, with no bottom
 * link. It then passes sizing to a helper along with the scope.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

public object FillParentConstraints2 : Function1<ConstrainScope, Unit> {
    public override fun invoke(context: ConstrainScope) {
        context.start.linkTo(context.parent.start)
        context.end.linkTo(context.parent.end)
        context.top.linkTo(context.parent.top)
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, context)
    }
}
