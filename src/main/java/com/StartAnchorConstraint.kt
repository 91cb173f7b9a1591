/*
 * Constraint block that places an element from the parent's start, inset by the large spatial
 * token, up to the anchor's start, and bounds it by the parent's top and bottom.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import unnamed.DimensionScopeHelper

internal class StartAnchorConstraint(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    public override operator fun invoke(constrainAs: ConstrainScope) {
        val largeSpatial = SpatialSystem.large.value;
        // The token value is rewrapped as Dp, so the start margin equals the large spatial size.
        constrainAs.start.linkTo(constrainAs.parent.start, Dp(largeSpatial));
        constrainAs.end.linkTo(anchor.start);
        constrainAs.top.linkTo(constrainAs.parent.top);
        constrainAs.bottom.linkTo(constrainAs.parent.bottom);
        // Size comes from DimensionScopeHelper; only the link targets are set here.
        DimensionScopeHelper.setSize(Dimension.Companion, constrainAs);
    }
}
