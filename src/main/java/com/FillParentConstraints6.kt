/*
 * Constrains a reference to fill its parent by linking all four edges to the parent's edges, then
 * applies a dimension through ConstraintScopeHelpers.applyDimension.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FillParentConstraints6 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Pin all four edges to the parent.
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        ConstraintScopeHelpers.applyDimension(Dimension.Companion, scope)
    }
}
