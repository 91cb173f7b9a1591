package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import unnamed.GeneralUtils

/**
 * Links a block's top and bottom to the parent. Its start goes to [previousRef] or to the parent start, and its end
 * goes to [nextRef].
 */
class ChainedSideConstraints(
    val previousRef: ConstrainedLayoutReference,
    val nextRef: ConstrainedLayoutReference,
    val attachToPrevious: Boolean,
) : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope,
    ) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)

        // Without a previous block to attach to, the start goes to the parent edge with the medium
        // margin instead of the small gap.
        if (attachToPrevious) {
            scope.start.linkTo(previousRef.end, margin = Dp(SpatialSystem.small.value))
        } else {
            scope.start.linkTo(scope.parent.start, margin = Dp(SpatialSystem.medium.value))
        }

        scope.end.linkTo(nextRef.start, margin = Dp(SpatialSystem.small.value))

        // Sizing is applied after all links so the width can span between the start and end
        // anchors.
        GeneralUtils.applyFillWidthWrapHeight(
            Dimension,
            scope,
        )
    }
}
