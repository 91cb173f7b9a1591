/*
 * Links an element's bottom, start and end to the parent's and leaves its top unconstrained, so it
 * sits against the parent's bottom edge.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope

object FillParentConstraints3 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
