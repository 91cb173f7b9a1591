/*
 * Constrains a details area to the parent's start, end and top, and chooses its bottom edge from
 * the deal's redeem button status before passing the scope to ConstraintDimensionHelper.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.compose.feature.deals.shouldBeHidden

class DealDetailsConstraints(
    private val dealDetails: com.ralnotra.presentation.dealsdetails.DealsDetailsState.DealDetails,
    private val buttonRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        val target = scope.bottom
        // When shouldBeHidden reports the redeem button as hidden, the bottom edge reaches the
        // parent's bottom. Otherwise it stops at the top of buttonRef, so the area ends where the
        // button begins.
        target.linkTo(
            if (shouldBeHidden(dealDetails.redeemButtonStatus)) {
                scope.parent.bottom
            } else {
                buttonRef.top
            },
        )
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, scope)
    }
}
