/*
 * Constraint block that stretches a layout child across its parent and makes it fill the space
 * from the referenced item's bottom edge down to the parent's bottom.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowReference4(@JvmField val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

   override operator fun invoke(scope: ConstrainScope) {
      scope.start.linkTo(scope.parent.start);
      scope.end.linkTo(scope.parent.end);
      scope.top.linkTo(this.reference.bottom);
      scope.bottom.linkTo(scope.parent.bottom);
      // Fill-to-constraints sizes the child from the four links above, not from its content.
      ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, scope);
   }
}
