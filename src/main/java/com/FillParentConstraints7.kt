/*
 * Pins a ConstraintLayout element's top, bottom, start and end to its parent. The class keeps no
 * state, so fillParent can serve as one shared instance.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links all four edges to the parent.
 */
class FillParentConstraints7 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }

    companion object {
        val fillParent = FillParentConstraints7()
    }
}
