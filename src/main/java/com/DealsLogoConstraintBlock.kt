package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.presentation.deals.DealsState

class DealsLogoConstraintBlock(@JvmField val deals: DealsState.Deals, @JvmField val logoReference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
        // Without the My M logo, content starts at the parent top instead of below logoReference.
        it.top.linkTo(if (deals.showMyMLogo) logoReference.bottom else it.parent.top)
        it.bottom.linkTo(it.parent.bottom)
        // Both axes fill the space between the links above.
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, it)
    }
}
