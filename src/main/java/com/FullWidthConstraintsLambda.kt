/*
 * Anchors a composable to its parent's top, start and end; it holds no state, so one shared
 * instance serves every caller.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope

class FullWidthConstraintsLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }

    companion object {
        val instance = FullWidthConstraintsLambda()
    }
}
