/*
 * Constraint block that stretches the element across the full parent width and fills the vertical
 * gap from the bottom of topEndWithoutSpacer down to the parent's bottom.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

public class ConstrainToParentBottomLambda(@JvmField public val topEndWithoutSpacer: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

  public override operator fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(scope.parent.start)
    scope.end.linkTo(scope.parent.end)
    scope.top.linkTo(topEndWithoutSpacer.bottom)
    scope.bottom.linkTo(scope.parent.bottom)
    // Sizing is handed to ConstraintDimensionHelper with the Dimension companion and this scope.
    ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, scope)
  }
}
