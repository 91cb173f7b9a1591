/*
 * Constraint block that centres a composable horizontally in its parent and positions it
 * vertically.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainedLayoutBinder(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // The vertical span runs from the captured reference's top to the parent bottom, and bias
        // 1.0 puts the item at the parent-bottom end of that span instead of centring it.
        scope.linkTo(reference.top, scope.parent.bottom, bias = 1.0f)
    }
}
