/*
 * Constrains a composable to the parent's full width. Its top sits below topReference, and its
 * bottom is on either the parent's bottom or bottomReference's top.
 * ConstraintDimensionHelper.setFillToConstraints then sizes it.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBetweenReferences(
    val topReference: ConstrainedLayoutReference,
    val bottomReference: ConstrainedLayoutReference,
    val bottomToParent: Boolean,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(topReference.bottom)
        // When bottomToParent is true, bottomReference is ignored and the element stretches down
        // to the parent's bottom.
        scope.bottom.linkTo(
            if (bottomToParent) scope.parent.bottom else bottomReference.top,
        )
        ConstraintDimensionHelper.setFillToConstraints(Dimension, scope)
    }
}
