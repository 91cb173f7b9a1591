/*
 * Constraint block that spans a child across the parent's width and fills the vertical gap between
 * the given reference's bottom and the parent's bottom.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowReferenceAlt2(@JvmField val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

   override operator fun invoke(scope: ConstrainScope) {
      scope.start.linkTo(scope.parent.start);
      scope.end.linkTo(scope.parent.end);
      // Only the top edge is tied to the reference; the other three edges follow the parent.
      scope.top.linkTo(this.reference.bottom);
      scope.bottom.linkTo(scope.parent.bottom);
      ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, scope);
   }
}
