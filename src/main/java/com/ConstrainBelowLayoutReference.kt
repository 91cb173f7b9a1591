/*
 * Constrains a composable to span the parent's width, between the parent's top and the top of the
 * given reference. It then hands the scope to GeneralUtils.applyFillWidthWrapHeight to set width
 * and height.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

class ConstrainBelowLayoutReference(
    val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        // Linking the bottom to reference.top places this element in the space above the
        // reference.
        scope.bottom.linkTo(reference.top)
        GeneralUtils.applyFillWidthWrapHeight(Dimension, scope)
    }
}
