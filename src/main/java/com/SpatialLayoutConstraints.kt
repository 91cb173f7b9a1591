/*
 * Constrains a layout reference with large spacing from the parent's start, end and bottom, then
 * lets GeneralUtils set its dimensions.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import unnamed.GeneralUtils

class SpatialLayoutConstraints(
    private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, Dp(SpatialSystem.large.value))
            end.linkTo(parent.end, Dp(SpatialSystem.large.value))
            // The top links to anchorRef's bottom with medium spacing rather than to the parent,
            // so the element sits below the anchor.
            top.linkTo(anchorRef.bottom, Dp(SpatialSystem.medium.value))
            bottom.linkTo(parent.bottom, Dp(SpatialSystem.large.value))
            GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, this)
        }
    }
}
