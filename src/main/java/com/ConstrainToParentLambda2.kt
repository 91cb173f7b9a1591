package com

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit
import kotlin.jvm.functions.Function1

object ConstrainToParentLambda2 : Function1<ConstrainScope, Unit> {
    /**
     * Start is left unlinked, so horizontal position comes only from the end edge.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.bottom.linkTo(p1.parent.bottom)
        p1.end.linkTo(p1.parent.end)
    }
}
