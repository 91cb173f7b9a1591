package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

/**
 * Constraints that place a component between the parent's start and the
 * start of an anchor reference.
 *
 * Layout spec:
 *  - Start:  `parent.start + xxlarge`
 *  - Top:    `parent.top + large`
 *  - Bottom: `parent.bottom + large`
 *  - End:    `anchorRef.start + medium`
 *  - Width:  `fillToConstraints`
 *
 * @param anchorRef Reference whose start bounds the component's end.
 */
class ConstrainToAnchor(
    private val anchorRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override operator fun invoke(scope: ConstrainScope) {
        // Top and bottom are both linked and no height is set, so the content is centered between
        // the two large margins.
        scope.bottom.linkTo(scope.parent.bottom, SpatialSystem.large.value.dp)

        scope.top.linkTo(scope.parent.top, SpatialSystem.large.value.dp)

        scope.start.linkTo(scope.parent.start, SpatialSystem.xxlarge.value.dp)

        // The end follows anchorRef's start, so the width shrinks or grows as the anchor moves.
        // anchorRef must belong to the same layout.
        scope.end.linkTo(anchorRef.start, SpatialSystem.medium.value.dp)

        // The width is the gap left between parent.start + xxlarge and anchorRef.start - medium.
        scope.width = Dimension.fillToConstraints
    }
}
