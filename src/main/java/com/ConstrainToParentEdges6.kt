package com

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the end, top and bottom of the constrained element to the matching parent edges.
 */
fun ConstrainScope.linkToParentEdges() {
    // Start stays unlinked, so the element sits flush against the parent's end.
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
