/*
 * Constrains a composable to sit below a given reference and inset from both parent edges, using
 * the xxlarge spatial token for each margin. It then hands the scope to
 * GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import unnamed.GeneralUtils

class ConstrainAsSpatialLayout(private val spatialLayout: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // All three margins read the same token, so changing xxlarge moves both side insets and
        // the top gap together.
        constrainScope.start.linkTo(constrainScope.parent.start, margin = Dp(SpatialSystem.xxlarge.value))
        constrainScope.end.linkTo(constrainScope.parent.end, margin = Dp(SpatialSystem.xxlarge.value))
        constrainScope.top.linkTo(spatialLayout.bottom, margin = Dp(SpatialSystem.xxlarge.value))
        GeneralUtils.applyFillWidthWrapHeight(Dimension, constrainScope)
    }
}
