package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Fills the space between the parent's start and the reference, keeping a 30dp gap before the reference.
class EndOfReferenceConstraints(@JvmField val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        // The 30dp gap is kept between this item's end and the reference's start.
        scope.end.linkTo(reference.start, 30.dp)
        // Linking both top and bottom to the parent centres the item vertically.
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        // Width equals the space between the start and end links, so the item shrinks or grows as
        // the reference moves.
        scope.width = Dimension.fillToConstraints
    }
}
