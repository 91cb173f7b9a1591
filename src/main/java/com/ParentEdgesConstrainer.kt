/*
 * Stateless ConstraintLayout constrain block that links an element's top, bottom and start edges
 * to its parent's, leaving end unlinked.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentEdgesConstrainer : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {

    override fun invoke(scope: androidx.constraintlayout.compose.ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
    }
}
