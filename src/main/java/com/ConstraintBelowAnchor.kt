/*
 * Constraint block that pins a composable 10 dp below the given reference and insets both of its
 * sides 46 dp from the parent.
 */
package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintBelowAnchor(val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(this.reference.bottom, 10.dp)
        scope.start.linkTo(scope.parent.start, 46.dp)
        scope.end.linkTo(scope.parent.end, 46.dp)
        // The width spans the parent minus both insets; for example, a 360 dp parent leaves 268
        // dp.
        scope.width = Dimension.fillToConstraints
    }
}
