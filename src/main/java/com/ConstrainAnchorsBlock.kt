/*
 * Wraps a ConstraintLayout constrain block in a function object, so it can be passed wherever a
 * ConstrainScope lambda is expected.
 */
package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

// Places the element at the parent's top and start, ending before the given reference.
class ConstrainAnchorsBlock(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        // Leaves a gap of the large spacing token between this element's end and the reference's
        // start.
        scope.end.linkTo(reference.start, SpatialSystem.large.value.dp)
        scope.start.linkTo(scope.parent.start, 0.dp)
        scope.height = Dimension.wrapContent
        // With both horizontal anchors set, the width stretches from the parent's start to that
        // gap, while the height follows the content.
        scope.width = Dimension.fillToConstraints
    }
}
