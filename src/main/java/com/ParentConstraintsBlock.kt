/*
 * Constrains a layout element to span its parent horizontally and start at the parent's top. Its
 * bottom ends either at the parent's bottom or at the top of a given reference, and its height
 * stretches to fill that span.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ParentConstraintsBlock(
    private val bottomToParent: Boolean,
    private val topReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            // When bottomToParent is true, topReference is ignored.
            val toPrevious = if (bottomToParent) parent.bottom else topReference.top
            bottom.linkTo(toPrevious)
            height = Dimension.fillToConstraints
        }
    }
}
