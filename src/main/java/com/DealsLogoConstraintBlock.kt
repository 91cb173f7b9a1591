/*
 * Spans a composable across its parent and fills it vertically, from either the logo's bottom or
 * the parent's top down to the parent's bottom.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.presentation.deals.DealsState

class DealsLogoConstraintBlock(@JvmField val deals: DealsState.Deals, @JvmField val logoReference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // With showMyMLogo false, the logo reference is ignored and the content starts at the
        // parent's top.
        scope.top.linkTo(if (deals.showMyMLogo) logoReference.bottom else scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, scope)
    }
}
