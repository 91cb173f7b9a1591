/*
 * Constrain block that puts the item below the given reference, spaced by the medium spacing
 * token, and inset from the parent start by the large token; width and height both wrap its
 * content.
 */
package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

class ConstrainBelowReferenceLayout(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom, SpatialSystem.medium.value.dp)
        scope.start.linkTo(scope.parent.start, SpatialSystem.large.value.dp)
        scope.width = Dimension.wrapContent
        scope.height = Dimension.wrapContent
    }
}
